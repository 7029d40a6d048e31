/*
 * Builds sample targeted-help objects (a task, a volunteer or an organization) from an integer
 * index, with all text fields fixed. getTask ties the pieces together: the task id and its
 * organization come from the same index, and its volunteer list is always the sixty users that
 * getVolunteer makes for indices 1 through 60. Names, avatars, images and logos come from
 * GlobalMockData by index. Nothing is kept between calls, so each call returns new objects, and
 * completeBefore is read from the clock at call time.
 */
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
    fun getTask(index: Int, isConfirmed: Boolean): Task {
        return Task.restore(
            id = TaskId.restore(index.toLong()),
            title = "Доставка лекарств",
            fullAddress = "Московская обл., г. Королёв, ул. Ленинская, д. 23",
            shortAddress = "Королёв, Московская обл.",
            completeBefore = LocalDateTime.now(),
            description = "Нужно сопроводить бабушку до больницы. Бабушке 71 год, плохо ходит, нужно пройти обследование сердца у врача. Процедура займёт примерно 2 часа, потом нужно будет проводить бабушку обратно домой. Нужно сопроводить бабушку до больницы. Бабушке 71 год, плохо ходит, нужно пройти обследование сердца у врача. Процедура займёт примерно 2 часа, потом нужно будет проводить бабушку обратно домой.",
            volunteers = (1..60).map { getVolunteer(it) }.toPersistentList(),
            image = GlobalMockData.getImage(index),
            isConfirmed = isConfirmed,
            location = null,
            organization = getOrganization(index),
        )
    }

    /**
     * Only index 1 is primary. The assignment cycles on index % 3: 1 gives Pending, 2 gives
     * Expired, 3 gives Accept and 4 gives Pending again. A negative index leaves a negative
     * remainder and falls to Accept.
     */
    fun getVolunteer(index: Int): User {
        return User.restore(
            id = UserId.restore(index.toLong()),
            name = GlobalMockData.getPersonName(index),
            avatar = GlobalMockData.getAvatarUri(index),
            isPrimary = index == 1,
            taskAssign = when (index % 3) {
                1 -> TaskAssignType.Pending
                2 -> TaskAssignType.Expired
                else -> TaskAssignType.Accept
            },
        )
    }

    /**
     * isJoined is true for even indices, so index 2 is joined and index 3 is not. The organization
     * and organizer ids also reuse the index. The first of these is written with its full package
     * because OrganizationId here refers to the targeted-help type.
     */
    fun getOrganization(index: Int): Organization {
        return Organization.restore(
            id = OrganizationId.restore(index.toLong()),
            shortName = "Ассоциация волонтёрских ассоциаций волонтёров",
            logo = GlobalMockData.getIcon(index),
            fullName = "Муниципальное общеобразовательное учреждение, некоммерческая организация по организации организаций",
            rating = 4.678f,
            dobroOrganizationId = ru.melrero.domain.OrganizationId.restore(index.toLong()),
            dobroOrganizerId = OrganizerId.restore(index.toLong()),
            settlement = "Королёв, Московская обл.",
            volunteersCount = 10,
            isJoined = index % 2 == 0,
        )
    }
}
