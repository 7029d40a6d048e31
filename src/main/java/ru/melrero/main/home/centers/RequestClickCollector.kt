/*
 * Sends each show-request click to the fragment's view model as the whole adapter Request item.
 */
package ru.melrero.main.home.centers

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.home.centers.adapter.ServicesRequestsAdapter.Request

internal class RequestClickCollector(
    private val fragment: CentersFragment
) : FlowCollector<Request> {

    override suspend fun emit(value: Request) {
        fragment.viewModel.onRequestClick(value)
    }
}
