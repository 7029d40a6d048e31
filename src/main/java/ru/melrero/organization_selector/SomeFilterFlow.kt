/*
 * Narrows a flow of optional messages to the present ones by collecting the upstream through a
 * SomeFilterCollector each time this flow is collected.
 */
package ru.melrero.organization_selector

import arrow.core.Option
import arrow.core.Some

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SomeFilterFlow(
    private val upstream: Flow<Option<RString>>
) : Flow<Some<RString>> {
    override suspend fun collect(collector: FlowCollector<Some<RString>>) {
        upstream.collect(SomeFilterCollector(collector))
    }
}
