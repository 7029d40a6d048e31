/*
 * Wraps an upstream flow as a flow of optional error messages. Each collect subscribes to the
 * upstream anew and routes every value through OnLoadFailedCollector.
 */
package ru.melrero.main.profile.comments

import arrow.core.Option
import common.library.android.string.RString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OnLoadFailedFlow<T>(
    private val upstream: Flow<T>,
) : Flow<Option<RString>>
{
    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        upstream.collect(OnLoadFailedCollector(collector))
    }
}
