/*
 * Pairs a filter with a loadable Long state, giving the exact pair type that SubmitStateCollector
 * consumes.
 */
package ru.melrero.main.search.organizers.filter

import ru.melrero.api.replica.LoadableUiState

internal class SubmitFilterStateCombiner {

    suspend operator fun invoke(
        filter: OrganizersSearchFilter,
        filterData: LoadableUiState<Long>
    ) = filter to filterData
}
