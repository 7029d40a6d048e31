/*
 * Wraps an Option<RString> flow so that collecting it yields only the Some messages, such as those
 * MapFailureFlow produces.
 */
package ru.melrero.main.tasks

import arrow.core.Option
import arrow.core.Some

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterSomeFlow(private val flow: Flow<Option<RString>>) : Flow<Some<RString>> {

    override suspend fun collect(collector: FlowCollector<Some<RString>>) =
        flow.collect(FilterSomeCollector(collector))

}
