package ru.melrero.main.search.volunteers.filter

import kotlinx.coroutines.flow.combine

/**
 * A job of collecting [VolunteersSearchFilterViewModel.filterState] and [VolunteersSearchFilterViewModel.volunteersCountState].
 * Combines these states into one and further processing.
 */
internal class CountCollectJob(
    private val fragment: VolunteersSearchFilterFragment
) {

    suspend fun run() {
        val filterState = fragment.viewModel.filterState
        val volunteersCountState = fragment.viewModel.volunteersCountState

        // Waits for both a filter and a count; afterwards a change in either re-renders the submit
        // button with the latest pair.
        combine(
            filterState,
            CountMapFlow(volunteersCountState),
            CountCombiner()::invoke
        )
            .collect(CountRenderer(fragment))
    }
}
