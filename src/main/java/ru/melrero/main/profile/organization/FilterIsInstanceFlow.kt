/*
 * Wraps an Option<RString> flow so that each collect runs the source through a
 * FilterIsInstanceCollector around the downstream collector. filterIsInstanceNullable only builds
 * this wrapper, so no work starts until the result is collected.
 */
package ru.melrero.main.profile.organization

import arrow.core.Option

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceFlow<T>(private val flow: Flow<Option<RString>>) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        flow.collect(FilterIsInstanceCollector(collector))
    }
}

fun <T> Flow<Option<RString>>.filterIsInstanceNullable(): Flow<T?> =
    FilterIsInstanceFlow(this)
