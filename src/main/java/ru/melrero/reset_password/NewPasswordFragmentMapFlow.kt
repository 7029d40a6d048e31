/*
 * Turns a stream of failed new-password states into a stream of optional messages. Each collection
 * wraps the caller's collector in NewPasswordFragmentMapCollector, which needs the fragment for
 * its errorHandler.
 */
package ru.melrero.reset_password

import arrow.core.Option

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewPasswordFragmentMapFlow(
    private val flow: Flow<NewPasswordState.Completed.Failed>,
    private val fragment: NewPasswordFragment
) : Flow<Option<RString>> {
    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        flow.collect(NewPasswordFragmentMapCollector(collector, fragment))
    }
}
