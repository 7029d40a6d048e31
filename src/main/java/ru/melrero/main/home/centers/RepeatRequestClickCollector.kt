/*
 * Sends each repeat click to the fragment's view model, passing the whole adapter Request item,
 * not its inner request.
 */
package ru.melrero.main.home.centers

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.home.centers.adapter.ServicesRequestsAdapter.Request

internal class RepeatRequestClickCollector(
    private val fragment: CentersFragment
) : FlowCollector<Request> {

    override suspend fun emit(value: Request) {
        fragment.viewModel.onRepeatRequestClick(value)
    }
}
