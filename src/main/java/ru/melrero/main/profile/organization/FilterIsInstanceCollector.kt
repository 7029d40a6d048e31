/*
 * Passes on only the Some values of an Option<RString> flow and drops None. Each Some object
 * itself, not its content, is emitted downstream cast to T.
 */
package ru.melrero.main.profile.organization

import arrow.core.Option
import arrow.core.Some

import common.library.android.string.RString

import kotlinx.coroutines.flow.FlowCollector

internal class FilterIsInstanceCollector<T>(private val collector: FlowCollector<T?>) :
    FlowCollector<Option<RString>> {
    override suspend fun emit(value: Option<RString>) {
        // T is erased at runtime, so this cast does not check the type, and the receiver gets the
        // Some wrapper.
        if (value is Some) collector.emit(value as T)
    }
}
