/*
 * Models the add-or-edit event screen as immutable states. Idle starts loading categories.
 * DataLoading applies each load transition through updateAddEventDataState until categories are
 * Loaded, then becomes a Choice form, prefilled from an existing event when one is given. Every
 * Choice method returns a changed copy, so callers must keep the returned value. Completed ends
 * the flow, and Failed keeps the Choice so editing can resume.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.android.string.RString
import common.library.core.orFalse
import common.library.core.state.load.LoadDataPlainState
import java.time.LocalDateTime
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentSet
import ru.melrero.categories_selector.CategoriesSelectorRequest
import ru.melrero.domain.Category
import ru.melrero.domain.File
import ru.melrero.domain.common.Location
import ru.melrero.domain.events.EventDetails

sealed class AddEventState {

    data object Idle : AddEventState() {
        /**
         * Calls load() on an empty plain state so loading starts at once. The request passes
         * through DataLoading into Choice unchanged.
         */
        fun requestDataLoading(request: CategoriesSelectorRequest): DataLoading = DataLoading(
            categoriesDataState = LoadDataPlainState.Idle.empty<PersistentSet<Category>>().load(),
            request = request
        )

        override fun toString(): String = "Idle"
    }

    data class DataLoading(
        val categoriesDataState: LoadDataPlainState<PersistentSet<Category>>,
        private val request: CategoriesSelectorRequest
    ) : AddEventState() {

        /**
         * Applies action to the current categories state. Only a Loaded result moves to Choice;
         * any other result stays in DataLoading with the new state. With a null event, every field
         * falls back to a default: blank text, no image, not online, no place and not private. For
         * example, an event with categories A and B gives chosenCategories {A, B}. Both day lists
         * always start empty, even when editing, and isConfirmed always starts false.
         */
        fun updateAddEventDataState(
            action: (LoadDataPlainState<PersistentSet<Category>>) -> LoadDataPlainState<PersistentSet<Category>>,
            event: EventDetails?
        ): AddEventState {
            val newCategoriesDataState = action(categoriesDataState)
            return if (newCategoriesDataState is LoadDataPlainState.Idle.Loaded)
                Choice(
                    allCategories = newCategoriesDataState.data,
                    chosenCategories = event?.categories?.toPersistentSet() ?: persistentSetOf(),
                    request = request,
                    eventName = event?.title ?: "",
                    eventDescription = event?.description ?: "",
                    eventImage = event?.image,
                    isEventOnline = event?.isOnline ?: false,
                    eventPlace = event?.address,
                    eventPeriod = event?.eventDuration?.let { it.start to it.endInclusive } ?: (null to null),
                    eventStart = event?.eventDuration?.start,
                    eventEnd = event?.eventDuration?.endInclusive,
                    eventDaysTime = listOf(),
                    eventDaysTimeToShow = listOf(),
                    isPrivate = event?.isPrivate.orFalse(),
                    isConfirmed = false
                )
            else
                copy(categoriesDataState = newCategoriesDataState)
        }

        /**
         * Only a Failed categories state is changed, through handle(). Every other state is copied
         * as it is.
         */
        fun handleAll(): AddEventState = copy(
            categoriesDataState = if (categoriesDataState is LoadDataPlainState.Idle.Failed)
                categoriesDataState.handle()
            else
                categoriesDataState
        )

        /**
         * Empty starts a load and Failed starts a retry. A state that is already loading or loaded
         * is left untouched.
         */
        fun retryAll(): AddEventState = copy(
            categoriesDataState = if (categoriesDataState is LoadDataPlainState.Idle.Empty)
                categoriesDataState.load()
            else if (categoriesDataState is LoadDataPlainState.Idle.Failed)
                categoriesDataState.retry()
            else
                categoriesDataState
        )
    }

    data class Choice(
        val allCategories: PersistentSet<Category>,
        val chosenCategories: PersistentSet<Category>,
        val request: CategoriesSelectorRequest,
        val eventName: String,
        val eventDescription: String,
        val eventImage: File?,
        val isEventOnline: Boolean,
        val eventPlace: Location?,
        val eventPeriod: Pair<LocalDateTime?, LocalDateTime?>,
        val eventStart: LocalDateTime?,
        val eventEnd: LocalDateTime?,
        val eventDaysTime: List<Day>,
        val eventDaysTimeToShow: List<Day>,
        val isPrivate: Boolean,
        val isConfirmed: Boolean
    ) : AddEventState() {

        /**
         * Caps the choice at three categories. With two chosen, adding a new one gives three. With
         * three chosen, any further add is ignored and an equal copy is returned. Because this is
         * a set, adding a category that is already chosen does not grow it.
         */
        fun addCategory(item: Category): Choice {
            if (chosenCategories.size < 3)
                return copy(chosenCategories = chosenCategories.add(item))

            else return copy()
        }

        fun removeCategory(item: Category): Choice =
            copy(chosenCategories = chosenCategories.remove(item))

        fun inputIsConfirmed(isConfirmed: Boolean): Choice =
            copy(isConfirmed = isConfirmed)

        fun inputEventName(name: String): Choice =
            copy(eventName = name)

        fun inputEventDescription(description: String): Choice =
            copy(eventDescription = description)

        fun inputEventImage(file: File): Choice =
            copy(eventImage = file)

        fun inputIsEventOnline(isEventOnline: Boolean): Choice =
            copy(isEventOnline = isEventOnline)

        fun inputEventPlace(eventPlace: Location?): Choice =
            copy(eventPlace = eventPlace)

        /**
         * eventPeriod, eventStart and eventEnd are separate fields. Setting one of them does not
         * update the others.
         */
        fun inputEventPeriod(eventPeriod: Pair<LocalDateTime?, LocalDateTime?>): Choice =
            copy(eventPeriod = eventPeriod)

        fun inputEventStart(eventStart: LocalDateTime?): Choice =
            copy(eventStart = eventStart)

        fun inputEventEnd(eventEnd: LocalDateTime?): Choice =
            copy(eventEnd = eventEnd)

        /**
         * Replaces both day lists in a single copy.
         */
        fun inputEventDaysTime(
            eventDaysTime: List<Day>,
            eventDaysTimeToShow: List<Day>
        ): Choice =
            copy(eventDaysTime = eventDaysTime, eventDaysTimeToShow = eventDaysTimeToShow)

        fun inputIsEventPrivate(isPrivate: Boolean): Choice =
            copy(isPrivate = isPrivate)
    }

    sealed class Completed : AddEventState() {

        data object Success : Completed() {
            override fun toString(): String = "Success"
        }

        /**
         * choice is private, so backToInput is the only way to reach it. It returns the form
         * exactly as it was when completion failed. error may be null.
         */
        data class Failed(
            private val choice: Choice,
            val error: RString?
        ) : Completed() {
            fun backToInput(): Choice = choice
        }
    }
}
