/*
 * Turns one-off effects from the events view model into navigation or messages on the given
 * fragment. Event details, the filter and near events go through the target fragments' companion
 * navigate helpers with the fragment's bundler. The map route navigates directly and passes
 * EventsMapFragment.Mode.Events as its code under the "Mode" key. Messages go to the fragment's
 * messageDisplay. Effects are handled one per emit, in arrival order.
 */
package ru.melrero.main.events

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.R
import ru.melrero.main.event.EventFragment
import ru.melrero.main.events.events_filter.EventsFilterFragment
import ru.melrero.main.events.events_map.EventsMapFragment

internal class UiEffectCollector(
    private val fragment: EventsFragment
) : FlowCollector<EventsViewModel.UiEffect> {

    /**
     * findNavController throws IllegalStateException when the fragment is not inside a navigation
     * host, so effects must arrive while it is attached there.
     */
    override suspend fun emit(value: EventsViewModel.UiEffect) {

        // The when is used as an expression through the trailing let, so the compiler requires a
        // branch for every UiEffect subtype.
        when (value) {

            is EventsViewModel.UiEffect.NavigateToEvent ->
                EventFragment
                    .Companion
                    .navigate(
                        navigation = fragment.findNavController(),
                        bundler = fragment.bundler
                    ).toEvent(
                        actionId = R.id.main__events__to__main__event,
                        id = value.eventId
                    )

            is EventsViewModel.UiEffect.NavigateToMap ->
                fragment
                    .findNavController()
                    .navigate(
                        R.id.main__events__to__events_map_fragment,
                        bundleOf(
                            "Mode" to EventsMapFragment.Mode.Events.code
                        )
                    )

            is EventsViewModel.UiEffect.NavigateToEventsFilter ->
                EventsFilterFragment
                    .Companion
                    .navigate(
                        navigation = fragment.findNavController(),
                        bundler = fragment.bundler
                    ).toEventsFilter(
                        actionId = R.id.main__events__to__main__events_filter,
                        request = value.eventsRequest
                    )

            is EventsViewModel.UiEffect.NavigateToNearEvents -> {
                // Pops the top back-stack entry first so the reopened events screen does not stack
                // on top of it. The nav controller is then looked up again for the new navigation.
                fragment.findNavController().popBackStack()

                // Reopens the events destination with R.id.main__events as the action id and
                // carries the effect's location into it.
                EventsFragment
                    .Companion
                    .navigate(
                        navigation = fragment.findNavController(),
                        bundler = fragment.bundler
                    ).toNearEvents(
                        actionId = R.id.main__events,
                        location = value.location
                    )
            }

            is EventsViewModel.UiEffect.ShowMessage ->
                fragment.messageDisplay.showMessage(
                    message = value.message
                )
        }.let { }
    }
}
