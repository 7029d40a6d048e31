/*
 * Represents one vacancy as an entity identified by VacancyId, with all of its state kept in a
 * single VacancyData record that the getters read through. The constructor is private, so
 * instances are built only by the restore factories or by create. The long restore overload packs
 * its arguments into VacancyData and hands the record to the short one. No getter derives or
 * changes a value, so each field comes back exactly as it was passed in.
 */
package ru.melrero.domain.vacancy

import android.net.Uri

import common.library.core.entity.StatefulAbstractEntity

import java.time.LocalDateTime

import kotlin.ranges.ClosedRange

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.Category
import ru.melrero.domain.CheckIn
import ru.melrero.domain.Condition
import ru.melrero.domain.RequirementPreview
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.Location
import ru.melrero.domain.common.organizer.Organizer
import ru.melrero.domain.courses.Course
import ru.melrero.domain.events.Event

class Vacancy private constructor(
    data: VacancyData,
) : StatefulAbstractEntity<VacancyId, VacancyData, Vacancy>(data) {
    /**
     * Wraps an already built state in a new Vacancy; this override and restore are the only ways
     * to reach the private constructor.
     */
    override fun create(state: VacancyData): Vacancy = Vacancy(state)

    /**
     * The long restore overload passes every argument by name into VacancyData, whose field order
     * differs from the parameter list. Its volunteerCount is stored as submittedVolunteerCount, so
     * restore(..., volunteerCount = 12, ...) reads back as submittedVolunteerCount == 12.
     */
    companion object {

        // Takes a finished VacancyData as it is, with no checks on its contents.
        fun restore(data: VacancyData): Vacancy = Vacancy(data = data)

        // requirements is fully qualified because ru.melrero.domain.Requirement is a different type
        // from this package's Requirement. Using the simple name would resolve to the local one.
        fun restore(
            id: VacancyId,
            title: String,
            url: Uri,
            event: Event?,
            organizer: Organizer?,
            description: String,
            categories: PersistentList<Category>,
            conditions: PersistentList<Condition>,
            requirements: PersistentList<ru.melrero.domain.Requirement>,
            previewRequirements: PersistentList<RequirementPreview>,
            period: ClosedRange<LocalDateTime>,
            selectionPeriod: ClosedRange<LocalDateTime>?,
            recruitmentInProgress: Boolean,
            volunteerCount: Int,
            openCount: Int,
            address: Location?,
            volunteerTasks: PersistentList<VacancyTask>,
            recommendedCourses: PersistentList<Course>,
            fields: PersistentList<Pair<Long, String>>,
            isActive: Boolean,
            checkIn: CheckIn?,
            isFavorite: Boolean,
            participant: Boolean,
            isOnline: Boolean,
            requestStatus: ru.melrero.domain.overview.VacancyRequestStatus,
            requestButtonHelp: String,
            requestButtonType: RequestButtonType,
            statusText: String,
            isEditable: Boolean,
        ): Vacancy =
            restore(
                VacancyData(
                    id = id,
                    title = title,
                    url = url,
                    event = event,
                    organizer = organizer,
                    description = description,
                    categories = categories,
                    requirements = requirements,
                    previewRequirements = previewRequirements,
                    conditions = conditions,
                    period = period,
                    selectionPeriod = selectionPeriod,
                    submittedVolunteerCount = volunteerCount,
                    openCount = openCount,
                    volunteerTasks = volunteerTasks,
                    recommendedCourses = recommendedCourses,
                    fields = fields,
                    isActive = isActive,
                    checkIn = checkIn,
                    address = address,
                    recruitmentInProgress = recruitmentInProgress,
                    isFavorite = isFavorite,
                    participant = participant,
                    isOnline = isOnline,
                    requestStatus = requestStatus,
                    requestButtonHelp = requestButtonHelp,
                    requestButtonType = requestButtonType,
                    statusText = statusText,
                    isEditable = isEditable,
                )
            )
    }

    /**
     * identity returns the id field as the entity's key; its type is written out because it
     * overrides a base member, while the other getters infer theirs from VacancyData.
     */
    override val identity: VacancyId get() = internalState.id
    val title get() = internalState.title
    val url get() = internalState.url
    val categories get() = internalState.categories
    val description get() = internalState.description
    val event get() = internalState.event
    val organizer get() = internalState.organizer
    val requirements get() = internalState.requirements
    val previewRequirements get() = internalState.previewRequirements
    val conditions get() = internalState.conditions
    val period get() = internalState.period
    /**
     * Through the long restore, selectionPeriod may be null while period may not.
     */
    val selectionPeriod get() = internalState.selectionPeriod
    val address get() = internalState.address
    val recruitmentInProgress get() = internalState.recruitmentInProgress
    val submittedVolunteerCount get() = internalState.submittedVolunteerCount
    val openCount get() = internalState.openCount
    val volunteerTasks get() = internalState.volunteerTasks
    val recommendedCourses get() = internalState.recommendedCourses
    val fields get() = internalState.fields
    val isActive get() = internalState.isActive
    val checkIn get() = internalState.checkIn
    val isFavorite get() = internalState.isFavorite
    val participant get() = internalState.participant
    val isOnline get() = internalState.isOnline
    /**
     * VacancyRequestStatus comes from the ru.melrero.domain.overview package, not from this one,
     * where RequestButtonType lives.
     */
    val requestStatus get() = internalState.requestStatus
    val requestButtonHelp get() = internalState.requestButtonHelp
    /**
     * isDisabledButtonType on this value reports whether it is one of the four Disabled variants.
     */
    val requestButtonType get() = internalState.requestButtonType
    val statusText get() = internalState.statusText
    val isEditable get() = internalState.isEditable
}
