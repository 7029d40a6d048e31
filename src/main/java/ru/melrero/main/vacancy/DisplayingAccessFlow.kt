/*
 * Maps each vacancy state to whether both the vacancy and its request data are usable. Every
 * incoming state is cast to Displaying, so any other state throws ClassCastException during
 * collection.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

class DisplayingAccessFlow(
    private val flow: Flow<VacancyState>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { state ->
            val displayingState = state as VacancyState.Displaying
            collector.emit(displayingState.isDataIdleOrInProgress())
        }
    }

    // True when both the vacancy and its request are loaded or being reloaded
    private fun VacancyState.Displaying.isDataIdleOrInProgress(): Boolean {
        // Reloading counts along with Loaded, so a refresh keeps the result true; any other state
        // of either value gives false.
        val vacancyCase =
            vacancyDataState is LoadDataByIdentityState.Idle.Loaded ||
            vacancyDataState is LoadDataByIdentityState.InProgress.Reloading
        val requestCase =
            vacancyRequestState is LoadDataByIdentityState.Idle.Loaded ||
            vacancyRequestState is LoadDataByIdentityState.InProgress.Reloading
        return vacancyCase && requestCase
    }

}
