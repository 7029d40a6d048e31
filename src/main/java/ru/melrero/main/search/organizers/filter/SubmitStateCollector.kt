/*
 * Acts as a flow collector that splits each filter and loadable Long pair and passes both parts to
 * the fragment to render the submit button.
 */
package ru.melrero.main.search.organizers.filter

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.api.replica.LoadableUiState

internal class SubmitStateCollector(
    private val fragment: OrganizersSearchFilterFragment
) : FlowCollector<Pair<OrganizersSearchFilter, LoadableUiState<Long>>> {
    override suspend fun emit(value: Pair<OrganizersSearchFilter, LoadableUiState<Long>>) {
        val (filter, organizersCount) = value
        fragment.renderSubmitButton(filter, organizersCount)
    }
}
