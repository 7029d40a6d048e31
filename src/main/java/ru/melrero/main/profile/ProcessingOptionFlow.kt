/*
 * Exposes the favorites load state of an untyped upstream flow as a flow of Options. Each collect
 * call collects the upstream again and sends every value through a ProcessingOptionCollector.
 */
package ru.melrero.main.profile

import arrow.core.Option
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.events.Event

class ProcessingOptionFlow(
    private val upstream: Flow<Any>
): Flow<Option<LoadDataPlainState<PersistentList<Event>>>> {
    override suspend fun collect(collector: FlowCollector<Option<LoadDataPlainState<PersistentList<Event>>>>) {
        upstream.collect(
            ProcessingOptionCollector(collector)
        )
    }

}
