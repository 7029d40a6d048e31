/*
 * Presents an Option stream as a Flow of T. Collecting it collects the source through
 * NewPasswordFragmentFilterIsInstanceCollector, so only Some values reach the caller.
 */
package ru.melrero.reset_password

import arrow.core.Option

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewPasswordFragmentFilterIsInstanceFlow<T>(
    private val flow: Flow<Option<RString>>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(NewPasswordFragmentFilterIsInstanceCollector(collector))
    }
}
