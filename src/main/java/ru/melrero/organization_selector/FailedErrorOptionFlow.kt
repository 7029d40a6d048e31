/*
 * Wraps a flow of load states so that collecting it yields optional error messages. Each
 * collection subscribes to the upstream through a new FailedErrorOptionCollector, which does the
 * mapping.
 */
package ru.melrero.organization_selector

import arrow.core.Option

import common.library.android.string.RString
import common.library.core.state.load.LoadDataBySelectorState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FailedErrorOptionFlow<T, S>(
    private val upstream: Flow<LoadDataBySelectorState<T, S>>,
    private val fragment: OrganizationSelectorFragment,
) : Flow<Option<RString>> {
    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        upstream.collect(FailedErrorOptionCollector(collector, fragment))
    }
}
