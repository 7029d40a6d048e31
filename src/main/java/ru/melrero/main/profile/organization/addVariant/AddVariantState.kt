/*
 * Holds the add-variant screen as an immutable state machine. Idle either starts loading
 * categories (DataLoading) or opens an empty form (Input). Every transition returns a new copy, so
 * callers must replace the state they hold with the returned value. DataLoading wraps a single
 * categories load state that can be retried or acknowledged. Input keeps every form value, with
 * one setter per value, toggle helpers for fields and courses, and a counter for loading courses
 * page by page.
 */
package ru.melrero.main.profile.organization.addVariant

import common.library.core.state.load.LoadDataPlainState
import java.time.LocalDateTime
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.categories_selector.CategoriesSelectorRequest
import ru.melrero.domain.Category
import ru.melrero.domain.courses.Course
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.vacancy.VacancyFields
import ru.melrero.domain.vacancy.VacancyFunctionalityData

sealed class AddVariantState {
    data object Idle : AddVariantState() {
        /**
         * The categories state is built by calling load() on an empty state, so the returned
         * DataLoading is already loading and needs no retryAll call to begin.
         */
        fun requestDataLoading(request: CategoriesSelectorRequest) = DataLoading(
            categoriesDataState = LoadDataPlainState.Idle.empty<PersistentSet<Category>>().load(),
            _request = request,
        )

        /**
         * Values that can be null start as null, meaning not entered or not loaded yet, and flags
         * start false. coursesCurrentPage starts at 1, so the first incrementCoursesPage moves it
         * to 2.
         */
        fun requestInput() = Input(
            variants = null,
            selectedVariant = null,
            otherVariant = null,
            necessaryVolunteersCount = null,
            isUnlimitedVolunteers = false,
            description = null,
            fields = null,
            selectedFields = null,
            event = null,
            coursesCurrentPage = 1,
            courses = null,
            selectedCourses = null,
            eventPeriod = null,
            eventStart = null,
            eventEnd = null,
            isSelectingPeriod = false,
            selectingPeriod = null,
            isValid = false,
        )
    }

    data class DataLoading(
        val categoriesDataState: LoadDataPlainState<PersistentSet<Category>>,
        private val _request: CategoriesSelectorRequest
    ) : AddVariantState() {

        /**
         * Only a Failed categories state is changed, through its handle(); an empty, loading or
         * loaded state is copied back as it is.
         */
        fun handleAll(): AddVariantState {
            val state = categoriesDataState
            return copy(
                categoriesDataState = if (state is LoadDataPlainState.Idle.Failed) state.handle() else state
            )
        }

        fun retryAll(): AddVariantState {
            // Starts loading from the empty state or retries after a failure
            val state = when (val current = categoriesDataState) {
                is LoadDataPlainState.Idle.Empty -> current.load()
                is LoadDataPlainState.Idle.Failed -> current.retry()
                else -> current
            }
            return copy(
                categoriesDataState = state,
            )
        }
    }

    /**
     * selectedFields and selectedCourses hold items picked by id out of fields and courses. A null
     * value in either list means nothing has been set yet, which is not the same as an empty list.
     */
    data class Input(
        val variants: PersistentList<VacancyFunctionalityData.Types>?,
        val selectedVariant: VacancyFunctionalityData.Types?,
        val otherVariant: String?,
        val necessaryVolunteersCount: Int?,
        val isUnlimitedVolunteers: Boolean,
        val description: String?,
        val fields: List<VacancyFields>?,
        val selectedFields: List<VacancyFields>?,
        val event: EventDetails?,
        val coursesCurrentPage: Int,
        val courses: PersistentList<Course>?,
        val selectedCourses: PersistentList<Course>?,
        val eventPeriod: Pair<LocalDateTime, LocalDateTime>?,
        val eventStart: LocalDateTime?,
        val eventEnd: LocalDateTime?,
        val isSelectingPeriod: Boolean,
        val selectingPeriod: Pair<LocalDateTime, LocalDateTime>?,
        val isValid: Boolean,
    ) : AddVariantState() {
        /**
         * Applies several changes in one copy, and any argument left out keeps its current value.
         * There is no event parameter, so event is set to null on every call.
         */
        fun inputInitial(
            variants: PersistentList<VacancyFunctionalityData.Types>? = this.variants,
            selectedVariant: VacancyFunctionalityData.Types? = this.selectedVariant,
            otherVariant: String? = this.otherVariant,
            necessaryVolunteersCount: Int? = this.necessaryVolunteersCount,
            isUnlimitedVolunteers: Boolean = this.isUnlimitedVolunteers,
            description: String? = this.description,
            fields: List<VacancyFields>? = this.fields,
            selectedFields: List<VacancyFields>? = this.selectedFields,
            coursesCurrentPage: Int = this.coursesCurrentPage,
            courses: PersistentList<Course>? = this.courses,
            selectedCourses: PersistentList<Course>? = this.selectedCourses,
            eventPeriod: Pair<LocalDateTime, LocalDateTime>? = this.eventPeriod,
            eventStart: LocalDateTime? = this.eventStart,
            eventEnd: LocalDateTime? = this.eventEnd,
            isSelectingPeriod: Boolean = this.isSelectingPeriod,
            selectingPeriod: Pair<LocalDateTime, LocalDateTime>? = this.selectingPeriod,
            isValid: Boolean = this.isValid,
        ) = copy(
            variants = variants,
            selectedVariant = selectedVariant,
            otherVariant = otherVariant,
            necessaryVolunteersCount = necessaryVolunteersCount,
            isUnlimitedVolunteers = isUnlimitedVolunteers,
            description = description,
            fields = fields,
            selectedFields = selectedFields,
            event = null,
            coursesCurrentPage = coursesCurrentPage,
            courses = courses,
            selectedCourses = selectedCourses,
            eventPeriod = eventPeriod,
            eventStart = eventStart,
            eventEnd = eventEnd,
            isSelectingPeriod = isSelectingPeriod,
            selectingPeriod = selectingPeriod,
            isValid = isValid,
        )

        fun inputVariants(variants: PersistentList<VacancyFunctionalityData.Types>?) =
            copy(variants = variants)

        fun inputDescription(description: String?) =
            copy(description = description)

        fun inputSelectedVariant(selectedVariants: VacancyFunctionalityData.Types?) =
            copy(selectedVariant = selectedVariants)

        fun inputOtherVariant(otherVariant: String?) =
            copy(otherVariant = otherVariant)

        fun inputNecessaryVolunteersCount(necessaryVolunteersCount: Int?) =
            copy(necessaryVolunteersCount = necessaryVolunteersCount)

        // Changing the unlimited flag also resets the volunteers count
        fun inputIsUnlimitedVolunteers(isUnlimitedVolunteers: Boolean) =
            copy(necessaryVolunteersCount = null, isUnlimitedVolunteers = isUnlimitedVolunteers)

        fun inputEvent(event: EventDetails?) =
            copy(event = event)

        fun inputFields(fields: List<VacancyFields>) = copy(fields = fields)
        /**
         * Toggles one field by id. With fields [A(1), B(2)] and selected [A], calling it with 2
         * gives [A, B], and calling it with 1 afterwards gives [B]. If the id is not found, or
         * fields is still null, the selection becomes an empty list instead of staying unchanged.
         */
        fun inputSelectedFields(fields: Long): Input {
            val targetField = this.fields?.firstOrNull { it.id == fields }

            val selectedFields = if (targetField == null) {
                emptyList()
            } else {
                val currentField = this.selectedFields
                // Membership and removal rely on equals, and remove drops only the first matching
                // entry.
                if (currentField != null && currentField.contains(targetField)) currentField.toMutableList()
                    .apply {
                        remove(targetField)
                    } else (currentField?.toMutableList() ?: mutableListOf()).apply {
                    add(
                        targetField
                    )
                }
            }
            // The plain list is converted so the stored value stays a persistent list, even though
            // the property is declared as List.
            return copy(selectedFields = selectedFields.toPersistentList())
        }

        /**
         * Only moves the page counter forward. Loading that page and appending it through
         * inputCourses is left to the caller, and there is no upper bound.
         */
        fun incrementCoursesPage() = copy(
            coursesCurrentPage = coursesCurrentPage + 1,
        )

        /**
         * Appends a page to the courses already held rather than replacing them, so 10 loaded
         * courses plus a page of 10 gives 20. Courses that appear in both are not filtered out. A
         * null list is treated as empty.
         */
        fun inputCourses(courses: PersistentList<Course>) = copy(
            courses = (this.courses ?: persistentListOf()).builder()
                .apply { addAll(courses) }
                .build()
        )

        /**
         * Works like inputSelectedFields but matches on identity.unwrap() against courseId. find
         * takes the first match, and an id that is not loaded clears the whole selection to an
         * empty list.
         */
        fun inputSelectedCourse(courseId: Int): Input {
            val targetCourses = courses?.find { it.identity.unwrap() == courseId }

            val selectedCourses = if (targetCourses == null) {
                emptyList()
            } else {
                val currentCourses = this.selectedCourses
                if (currentCourses != null && currentCourses.contains(targetCourses)) currentCourses.toMutableList()
                    .apply {
                        remove(targetCourses)
                    } else (currentCourses?.toMutableList() ?: mutableListOf()).apply {
                    add(
                        targetCourses
                    )
                }
            }

            return copy(selectedCourses = selectedCourses.toPersistentList())
        }

        /**
         * eventPeriod, eventStart, eventEnd and selectingPeriod are set on their own. Changing one
         * never updates the others, so keeping them consistent is up to the caller.
         */
        fun inputEventPeriod(eventPeriod: Pair<LocalDateTime, LocalDateTime>?) =
            copy(eventPeriod = eventPeriod)
        fun inputEventStart(eventStart: LocalDateTime?) =
            copy(eventStart = eventStart)
        fun inputEventEnd(eventEnd: LocalDateTime?) =
            copy(eventEnd = eventEnd)
        /**
         * Sets only the flag. selectingPeriod keeps its value until inputSelectingPeriod changes
         * it.
         */
        fun inputIsSelectingPeriod(isSelectingPeriod: Boolean) =
            copy(isSelectingPeriod = isSelectingPeriod)
        fun inputSelectingPeriod(selectingPeriod: Pair<LocalDateTime, LocalDateTime>?) =
            copy(selectingPeriod = selectingPeriod)

        /**
         * isValid is stored exactly as passed in. None of the setters recompute it, so the caller
         * must call this again after changing any value that affects validity.
         */
        fun inputIsValid(isValid: Boolean) = copy(isValid = isValid)
    }
}
