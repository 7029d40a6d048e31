/*
 * Maps the filter data state to UI state and hands each value to a progress collector bound to the
 * same fragment.
 */
package ru.melrero.main.search.organizers.filter

import kotlinx.coroutines.flow.map
import ru.melrero.api.replica.toUiState

internal class FiltersDataStateCollector(
    private val fragment: OrganizersSearchFilterFragment
) {
    suspend fun run() {
        fragment.viewModel.filtersDataState
            .map { it.toUiState() }
            .collect(OrganizersSearchFilterProgressCollector(fragment))
    }
}
