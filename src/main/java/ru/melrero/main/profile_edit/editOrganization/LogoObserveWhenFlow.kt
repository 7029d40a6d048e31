/*
 * Wraps an untyped state flow so that each collection passes every source value through a
 * LogoInputCollector around the caller's collector.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes the logo state flow through [LogoInputCollector]. */
class LogoObserveWhenFlow(
    private val source: Flow<Any>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        source.collect(
            LogoInputCollector(collector)
        )
    }
}
