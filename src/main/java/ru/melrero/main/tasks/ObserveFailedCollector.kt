/*
 * Forwards only Failed load states and ignores every other state, narrowing the type seen
 * downstream.
 */
package ru.melrero.main.tasks

import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

class ObserveFailedCollector<T>(
    private val collector: FlowCollector<LoadDataPlainState.Idle.Failed<T>>
) : FlowCollector<LoadDataPlainState<T>> {

    /**
     * Else Unit gives both branches the Unit type required by this expression body.
     */
    override suspend fun emit(value: LoadDataPlainState<T>) =
        if (value is LoadDataPlainState.Idle.Failed) collector.emit(value)
        else Unit

}
