/*
 * Filters emissions, passing to the wrapped collector only LoadDataPlainState.InProgress values of
 * any type argument and dropping the rest.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

class InProgressCollector<T> (private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is LoadDataPlainState.InProgress<*>)
            collector.emit(value)
    }
}
