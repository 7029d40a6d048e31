/*
 * Wraps a flow of Processing states so that each collection maps every state through
 * ProcessingErrorMapCollector into an optional error message for the collector.
 */
package ru.melrero.main.organization

import arrow.core.Option

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProcessingErrorMapFlow(
        private val flow: Flow<OrganizationState.Processing>,
        private val fragment: OrganizationFragment
) : Flow<Option<RString>> {

    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        flow.collect(ProcessingErrorMapCollector(collector, fragment))
    }
}
