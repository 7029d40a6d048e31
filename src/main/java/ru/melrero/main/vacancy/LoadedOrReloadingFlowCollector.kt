/*
 * Emits true when a Displaying state's data is Loaded or Reloading, and false for any other data
 * state.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class LoadedOrReloadingFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not Displaying makes this cast throw ClassCastException.
        val d = (value as VacancyState.Displaying).vacancyDataState
        val loaded = d is LoadDataByIdentityState.Idle.Loaded ||
            d is LoadDataByIdentityState.InProgress.Reloading
        collector.emit(loaded)
    }
}
