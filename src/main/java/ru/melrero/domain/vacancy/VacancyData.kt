/*
 * Groups everything shown about one vacancy into one immutable value: identity and link, optional
 * event and organizer, descriptive lists, time ranges, counts, flags and request status and button
 * settings. Lists are persistent collections, so an edited copy leaves the original unchanged.
 */
package ru.melrero.domain.vacancy

import android.net.Uri

import java.time.LocalDateTime

import kotlin.ranges.ClosedRange

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.Category
import ru.melrero.domain.CheckIn
import ru.melrero.domain.Condition
import ru.melrero.domain.Requirement
import ru.melrero.domain.RequirementPreview
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.courses.Course
import ru.melrero.domain.events.Event
import ru.melrero.domain.overview.VacancyRequestStatus

data class VacancyData(
    val id: VacancyId,
    val title: String,
    val url: Uri,
    val event: Event?,
    val organizer: Organizer?,
    val categories: PersistentList<Category>,
    val description: String,
    val requirements: PersistentList<Requirement>,
    val previewRequirements: PersistentList<RequirementPreview>,
    val conditions: PersistentList<Condition>,
    val period: ClosedRange<LocalDateTime>,
    val selectionPeriod: ClosedRange<LocalDateTime>?,
    val submittedVolunteerCount: Int,
    val openCount: Int,
    val volunteerTasks: PersistentList<VacancyTask>,
    val recommendedCourses: PersistentList<Course>,
    val fields: PersistentList<Pair<Long, String>>,
    val isActive: Boolean,
    val checkIn: CheckIn?,
    val address: Location?,
    val recruitmentInProgress: Boolean,
    val isFavorite: Boolean,
    val participant: Boolean,
    val isOnline: Boolean,
    val requestStatus: VacancyRequestStatus,
    val requestButtonHelp: String,
    val requestButtonType: RequestButtonType,
    val statusText: String,
    val isEditable: Boolean,
)
