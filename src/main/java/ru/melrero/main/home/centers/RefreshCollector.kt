/*
 * Calls the view model's refresh once for each emitted value, ignoring the Unit payload.
 */
package ru.melrero.main.home.centers

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector(
    private val fragment: CentersFragment
): FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fragment.viewModel.onRefresh()
    }
}
