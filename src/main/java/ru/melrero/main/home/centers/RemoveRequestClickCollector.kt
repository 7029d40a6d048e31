/*
 * Sends each remove click to the fragment's view model, passing the inner request rather than the
 * whole adapter item.
 */
package ru.melrero.main.home.centers

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.home.centers.adapter.ServicesRequestsAdapter.Request

internal class RemoveRequestClickCollector(
    private val fragment: CentersFragment
) : FlowCollector<Request> {

    override suspend fun emit(value: Request) {
        fragment.viewModel.onRemoveRequestClick(value.request)
    }
}
