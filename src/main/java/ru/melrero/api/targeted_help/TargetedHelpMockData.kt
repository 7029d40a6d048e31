package ru.melrero.api.targeted_help

import java.time.LocalDateTime
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.global.GlobalMockData
import ru.melrero.domain.UserId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.targeted_help.Organization
import ru.melrero.domain.targeted_help.OrganizationId
import ru.melrero.domain.targeted_help.Task
import ru.melrero.domain.targeted_help.TaskAssignType
import ru.melrero.domain.targeted_help.TaskId
import ru.melrero.domain.targeted_help.User

internal object TargetedHelpMockData {
    /**
     * Every task carries the same 60 volunteers whatever the index. The deadline is taken from the
     * clock at call time, so it changes between calls.
     */
    fun getTask(index: Int, isConfirmed: Boolean): Task {
        return Task.restore(
            id = TaskId.restore(index.toLong()),
            title = "Доставка лекарств",
            address = "Московская обл., г. Королёв, ул. Ленинская, д. 23",
            municipality = "Королёв, Московская обл.",
            deadline = LocalDateTime.now(),
            description = "Нужно сопроводить бабушку до больницы. Бабушке 71 год, плохо ходит, нужно пройти обследование сердца у врача. Процедура займёт примерно 2 часа, потом нужно будет проводить бабушку обратно домой. Нужно сопроводить бабушку до больницы. Бабушке 71 год, плохо ходит, нужно пройти обследование сердца у врача. Процедура займёт примерно 2 часа, потом нужно будет проводить бабушку обратно домой.",
            volunteers = (1..60).map { getVolunteer(it) }.toPersistentList(),
            imagePath = GlobalMockData.getImage(index),
            isConfirmed = isConfirmed,
            organizationLatLng = null,
            organization = getOrganization(index),
        )
    }

    /**
     * Only index 1 is an admin.
     */
    fun getVolunteer(index: Int): User {
        return User.restore(
            id = UserId.restore(index.toLong()),
            name = GlobalMockData.getPersonName(index),
            avatarUri = GlobalMockData.getAvatarUri(index),
            isAdmin = index == 1,
            assignType = when (index % 3) {
                // Assignment cycles with index % 3: 1 gives Pending, 2 Expired and 0 Accept, so
                // volunteers 1..60 split into 20 of each.
                1 -> TaskAssignType.Pending
                2 -> TaskAssignType.Expired
                else -> TaskAssignType.Accept
            },
        )
    }

    /**
     * The user counts as a member only for even indexes. Both organization id types and the
     * organizer id come from the same index.
     */
    fun getOrganization(index: Int): Organization {
        return Organization.restore(
            id = OrganizationId.restore(index.toLong()),
            title = "Ассоциация волонтёрских ассоциаций волонтёров",
            icon = GlobalMockData.getIcon(index),
            legalAddress = "Муниципальное общеобразовательное учреждение, некоммерческая организация по организации организаций",
            rating = 4.678f,
            organizationId = ru.melrero.domain.OrganizationId.restore(index.toLong()),
            organizerId = OrganizerId.restore(index.toLong()),
            municipality = "Королёв, Московская обл.",
            tasksCount = 10,
            isUserInOrganization = index % 2 == 0,
        )
    }
}
