/*
 * A cold flow of optional error messages. Each collect wraps the upstream in a new mapping
 * collector bound to the given fragment, so the mapping runs once for each collector.
 */
package ru.melrero.main.profile

import arrow.core.Option

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VolunteerBookMappedProcessingFlow<T>(
    private val upstream: Flow<Any?>,
    private val fragment: VolunteerBookFragment
) : Flow<Option<RString>> {
    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        upstream.collect(VolunteerBookMappedProcessingCollector<T>(collector, fragment))
    }
}
