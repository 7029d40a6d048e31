/*
 * Passes only the Some values of an Option stream to the wrapped collector and drops None.
 */
package ru.melrero.reset_password

import arrow.core.Option
import arrow.core.Some

import common.library.android.string.RString

import kotlinx.coroutines.flow.FlowCollector

class NewPasswordFragmentFilterIsInstanceCollector<T>(
    private val collector: FlowCollector<T>
) : FlowCollector<Option<RString>> {
    override suspend fun emit(value: Option<RString>) {
        if (value is Some<RString>) {
            // This is an unchecked cast, and the Some wrapper itself is forwarded as T, not its
            // contents.
            collector.emit(value as T)
        }
    }
}
