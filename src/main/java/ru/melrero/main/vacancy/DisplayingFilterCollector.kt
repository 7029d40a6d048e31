/*
 * Filters vacancy states down to displaying ones whose vacancy and request data are both usable,
 * plus a looser nullable variant that checks only the state type.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class DisplayingFilterCollector(
    private val collector: FlowCollector<VacancyState.Displaying>,
) : FlowCollector<VacancyState> {

    override suspend fun emit(value: VacancyState) {
        // The cast throws ClassCastException for a non-displaying state, so upstream must emit
        // only displaying states.
        val state = value as VacancyState.Displaying
        if (state.isDataReady) collector.emit(state)
    }

    // Both the vacancy and its request have data, either loaded or kept while reloading.
    private val VacancyState.Displaying.isDataReady: Boolean
        get() = vacancyDataState.let { dataState -> dataState is LoadDataByIdentityState.Idle.Loaded || dataState is LoadDataByIdentityState.InProgress.Reloading }
                && vacancyRequestState.let { requestState -> requestState is LoadDataByIdentityState.Idle.Loaded || requestState is LoadDataByIdentityState.InProgress.Reloading }
}

class DisplayingFilterFlowCollector(
    val collector: FlowCollector<VacancyState.Displaying?>
) : FlowCollector<VacancyState?> {
    /**
     * Null and non-displaying values are dropped without a cast, so any state type may come from
     * upstream.
     */
    override suspend fun emit(value: VacancyState?) {
        when (value) {
            is VacancyState.Displaying -> collector.emit(value)
            else -> return
        }
    }
}
