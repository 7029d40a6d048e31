/*
 * Wraps an upstream flow so that each value collected becomes one Option<RString>, built by
 * MapCollector with the fragment's error handler.
 */
package ru.melrero.main.profile

import arrow.core.Option

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapFlow(
    private val upstream: Flow<Any?>,
    private val fragment: FavoriteEventsFragment
) : Flow<Option<RString>> {

    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        upstream.collect(MapCollector(collector, fragment))
    }
}
