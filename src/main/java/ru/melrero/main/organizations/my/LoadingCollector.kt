/*
 * Maps paging load states to a boolean that is true only while a refresh is loading and the
 * adapter already shows items.
 */
package ru.melrero.main.organizations.my

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingCollector(
    private val collector: FlowCollector<Boolean>,
    private val fragment: MyOrganizationsFragment
) : FlowCollector<CombinedLoadStates> {

    override suspend fun emit(value: CombinedLoadStates) {
        collector.emit(value.refresh is LoadState.Loading && fragment.adapter.itemCount > 0)
    }
}
