/*
 * Builds fixed domain objects for the mock vacancy API: full vacancies keyed by an integer index,
 * and one application request with five requirements and five form fields. A vacancy passes its
 * index to the GlobalMockData and OverviewMockData helpers, so one index gives a matching title,
 * event, organizer, description, conditions, address and city. The object holds no state and
 * builds new objects on each call. The check-in period and the birthday field read the current
 * clock, so they differ from call to call.
 */
package ru.melrero.api.vacancy

import android.net.Uri
import common.library.core.location.GeoPoint
import java.time.ZonedDateTime
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.api.global.GlobalMockData
import ru.melrero.api.overview.OverviewMockData
import ru.melrero.domain.CheckIn
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.overview.VacancyRequestStatus
import ru.melrero.domain.vacancy.RequestButtonType
import ru.melrero.domain.vacancy.RequirementId
import ru.melrero.domain.vacancy.Vacancy
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.domain.vacancy.VacancyRequestCreateStatus
import ru.melrero.domain.vacancy.VacancyRequestField
import ru.melrero.domain.vacancy.VacancyRequestFieldContent
import ru.melrero.domain.vacancy.VacancyRequestFieldId
import ru.melrero.domain.vacancy.VacancyRequestFieldType
import ru.melrero.domain.vacancy.VacancyTask
import ru.melrero.domain.vacancy.VacancyTaskId

internal object VacancyMockData {

    /**
     * The index sets the id, the texts and the parity flag: an even index gives an inactive
     * (cancelled) vacancy. Both volunteer counts equal the index. Categories always use indexes
     * 1..4 and tasks use 1..3, whatever the index.
     */
    fun getFullVacancy(index: Int): Vacancy {
        // Both ranges convert with toLocalDateTime, which keeps the written clock time and drops
        // the zero offset rather than shifting to the device zone. Requirements, courses and
        // fields stay empty, and the coordinates, request status and reserve button are the same
        // for every index.
        return Vacancy.restore(
            id = VacancyId.restore(index.toLong()),
            title = GlobalMockData.getVacancyTitle(index),
            url = Uri.parse("https://yandex.ru/"),
            event = OverviewMockData.getEvent(index),
            organizer = OverviewMockData.getOrganizer(index),
            description = GlobalMockData.getVacancyDescription(index),
            categories = (1..4).map { OverviewMockData.getCategory(it) }.toPersistentList(),
            conditions = GlobalMockData.getConditions(index),
            requirements = persistentListOf(),
            previewRequirements = persistentListOf(),
            period = ZonedDateTime.parse("2021-06-02T14:48:00+00:00").toLocalDateTime() ..
                    ZonedDateTime.parse("2021-07-27T13:27:00+00:00").toLocalDateTime(),
            selectionPeriod = ZonedDateTime.parse("2021-01-27T13:27:00+00:00").toLocalDateTime() ..
                    ZonedDateTime.parse("2021-09-02T14:48:00+00:00").toLocalDateTime(),
            recruitmentInProgress = true,
            volunteerCount = index,
            openCount = index,
            address = Location(
                title = GlobalMockData.getAddress(index),
                rawTitle = null,
                settlement = GlobalMockData.getCity(index),
                settlementCode = null,
                coordinates = GeoPoint.Coordinates(latitude = 55.0, longitude = 37.0),
                country = "Россия",
            ),
            volunteerTasks = (1..3).map { getVacancyTask(it) }.toPersistentList(),
            recommendedCourses = persistentListOf(),
            fields = persistentListOf(),
            isActive = index % 2 != 0,
            checkIn = getCheckIn(),
            isFavorite = false,
            participant = false,
            isOnline = false,
            requestStatus = VacancyRequestStatus.InReserve,
            requestButtonHelp = "",
            requestButtonType = RequestButtonType.Reserve,
            statusText = "",
            isEditable = false,
        )
    }

    /**
     * Ids follow the index, so the 1..3 calls in getFullVacancy give tasks 1, 2 and 3, all with
     * one shared title.
     */
    private fun getVacancyTask(
        index: Int
    ) = VacancyTask.restore(
        id = VacancyTaskId.restore(index.toLong()),
        title = "Сопровождение"
    )

    /**
     * The range starts one hour before its end, and both now() calls run at build time, so each
     * vacancy gets a fresh period ending at about the moment it was built; registered time is
     * fixed at 61 seconds with the timer off.
     */
    private fun getCheckIn() = CheckIn.restore(
        period = ZonedDateTime.now().minusHours(1)..ZonedDateTime.now(),
        isTimerActive = false,
        registeredTimeSeconds = 61
    )

    /**
     * The status is written fully qualified because the imported VacancyRequestStatus is the
     * overview one used by getFullVacancy. The request is ready to create and not yet created,
     * with requirements 1..5 and fields 1..5 from the helpers below, a create button, empty help
     * text and an empty list last.
     */
    fun getVacancyRequest(): VacancyRequest = VacancyRequest.restore(
        ru.melrero.domain.vacancy.VacancyRequestStatus.CanCreate,
        (1..5).map { VacancyMockData.getRequirement(it) }.toPersistentList(),
        null,
        VacancyRequestCreateStatus.NotCreated,
        (1..5).map { VacancyMockData.getRequestField(it) }.toPersistentList(),
        RequestButtonType.Create,
        "",
        persistentListOf(),
    )

    /**
     * Indexes 1, 2 and 3 give a person name, a settlement and a birthday field; every other index,
     * including 4, 5, zero and negatives, falls to the else branch and gives another name field
     * with its own id. Both flags follow index parity, so of fields 1..5 only 2 and 4 have them
     * true.
     */
    fun getRequestField(index: Int): VacancyRequestField {
        return when (index) {
            1 -> {
                VacancyRequestField(
                    VacancyRequestFieldId.restore(index.toString()),
                    0,
                    "Заголовок",
                    VacancyRequestFieldType.PersonName,
                    null,
                    VacancyRequestFieldContent.Name(
                        GlobalMockData.getPersonNameWithoutToggle(index)
                    ),
                    "подсказка",
                    index % 2 == 0,
                    index % 2 == 0,
                    persistentListOf(),
                    null,
                    null,
                )
            }
            // The location comes from OverviewMockData for index 2, since this branch is only
            // reached with that index.
            2 -> {
                VacancyRequestField(
                    VacancyRequestFieldId.restore(index.toString()),
                    0,
                    "Заголовок",
                    VacancyRequestFieldType.Settlement,
                    null,
                    VacancyRequestFieldContent.Location(
                        OverviewMockData.getLocation(index)
                    ),
                    "подсказка",
                    index % 2 == 0,
                    index % 2 == 0,
                    persistentListOf(),
                    null,
                    null,
                )
            }
            // The birthday value is the current time when the field is built, so it changes
            // between calls.
            3 -> {
                VacancyRequestField(
                    VacancyRequestFieldId.restore(index.toString()),
                    0,
                    "Заголовок",
                    VacancyRequestFieldType.Birthday,
                    null,
                    VacancyRequestFieldContent.Birthday(
                        ZonedDateTime.now()
                    ),
                    "подсказка",
                    index % 2 == 0,
                    index % 2 == 0,
                    persistentListOf(),
                    null,
                    null,
                )
            }
            else -> {
                VacancyRequestField(
                    VacancyRequestFieldId.restore(index.toString()),
                    0,
                    "Заголовок",
                    VacancyRequestFieldType.PersonName,
                    null,
                    VacancyRequestFieldContent.Name(
                        GlobalMockData.getPersonNameWithoutToggle(index)
                    ),
                    "подсказка",
                    index % 2 == 0,
                    index % 2 == 0,
                    persistentListOf(),
                    null,
                    null,
                )
            }
        }
    }

    /**
     * Even indexes give a checkable and satisfied requirement, and none is ever checked. For indexes
     * 1..5, only 2 and 4 are checkable.
     */
    fun getRequirement(index: Int) = ru.melrero.domain.vacancy.Requirement.restore(
        id = RequirementId.restore(index.toString()),
        type = "",
        satisfy = index % 2 == 0,
        title = "Требование №$index",
        isChecked = false,
        isCheckable = index % 2 == 0
    )
}
