package ru.melrero.main.search.organizers.filter

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import ru.melrero.api.replica.toUiState
import kotlinx.coroutines.flow.filterNotNull

internal class FilterStateCollector(private val fragment: OrganizersSearchFilterFragment) {

    // Renders the filter state together with the organizers count converted to a UI state.
    suspend fun collect() {
        // combine emits only after both flows have produced a value, then re-renders whenever
        // either one changes.
        combine(
            flow = fragment.viewModel.filterState.filterNotNull(),
            flow2 = fragment.viewModel.organizersCountState.map { it.toUiState() },
            transform = SubmitFilterStateCombiner()::invoke
        ).collect(SubmitStateCollector(fragment))
    }
}
