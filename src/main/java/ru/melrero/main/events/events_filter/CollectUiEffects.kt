/*
 * Turns each one-off effect from the view model into navigation: a settlement picker dialog, a
 * move to the events screen carrying the chosen filters, or the empty-search destination. All
 * three events navigations use the same action id and differ in which builder is called and which
 * filter fields are passed. Collection lasts until the calling coroutine is cancelled.
 */
package ru.melrero.main.events.events_filter

import androidx.navigation.fragment.findNavController
import kotlinx.collections.immutable.toPersistentSet
import ru.melrero.R
import ru.melrero.address_selector.AddressSelectorFragment
import ru.melrero.main.events.EventsFragment

suspend fun EventsFilterFragment.collectUiEffects() {
    viewModel.uiEffectsFlow.collect { effect ->
        when (effect) {
            is EventsFilterViewModel.UiEffect.NavigateToCitySelection -> {
                // Shown as a dialog on the parent fragment manager, limited to the effect's
                // country and tagged with requestCodeSelectLocation.
                AddressSelectorFragment.createSettlement(
                    requestCodeSelectLocation,
                    effect.country
                ).show(parentFragmentManager, null)
            }
            is EventsFilterViewModel.UiEffect.NavigateToAllEvents -> {
                // The all-events and organization routes pass only categories and online status,
                // so selected tags, requirements and location are not carried over.
                EventsFragment.navigate(findNavController(), bundler).toAllEvents(
                    R.id.main__events_filter__to__main__events,
                    effect.categories.toPersistentSet(),
                    onlineStatus = effect.onlineStatus,
                )
            }
            is EventsFilterViewModel.UiEffect.NavigateToOrganizationEvents -> {
                EventsFragment.navigate(findNavController(), bundler).toOrganizationEvents(
                    R.id.main__events_filter__to__main__events,
                    effect.organizerId,
                    effect.categories.toPersistentSet(),
                    onlineStatus = effect.onlineStatus
                )
            }
            is EventsFilterViewModel.UiEffect.NavigateToNearEvents -> {
                // Only this route carries every filter. A null requirements list stays null rather
                // than becoming an empty set.
                EventsFragment.navigate(findNavController(), bundler).toNearEvents(
                    R.id.main__events_filter__to__main__events,
                    effect.categories.toPersistentSet(),
                    effect.tags.toPersistentSet(),
                    effect.onlineStatus,
                    effect.requirements?.toPersistentSet(),
                    effect.location
                )
            }
            is EventsFilterViewModel.UiEffect.NavigateToEmptySearch -> {
                // Goes straight to the destination id, not through the filter action.
                findNavController().navigate(R.id.search_empty)
            }
        }
    }
}
