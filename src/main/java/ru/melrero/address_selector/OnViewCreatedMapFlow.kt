/*
 * Cold flow of optional error messages built from Idle load states. Every collect subscribes to
 * the upstream again and wraps the collector in OnViewCreatedMapCollector.
 */
package ru.melrero.address_selector

import arrow.core.Option

import common.library.android.string.RString
import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class OnViewCreatedMapFlow(
    private val flow: Flow<LoadDataBySelectorState.Idle<*, *>>,
    private val fragment: AddressSelectorFragment,
) : Flow<Option<RString>> {
    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        flow.collect(OnViewCreatedMapCollector(collector, fragment))
    }

}
