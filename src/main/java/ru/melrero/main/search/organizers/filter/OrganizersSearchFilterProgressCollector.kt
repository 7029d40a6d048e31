/*
 * Shows or hides the filter progress view from the initialLoading flag of each emitted loadable
 * state. The emitted data itself is ignored, so only that flag controls the indicator.
 */
package ru.melrero.main.search.organizers.filter

import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.replica.LoadableUiState

internal class OrganizersSearchFilterProgressCollector(
    private val fragment: OrganizersSearchFilterFragment
) : FlowCollector<LoadableUiState<OrganizersSearchFilterViewModel.OrganizersSearchFilterData>> {

    override suspend fun emit(value: LoadableUiState<OrganizersSearchFilterViewModel.OrganizersSearchFilterData>) {
        fragment.binding.filterProgress.isGoneVisible = value.initialLoading
    }
}
