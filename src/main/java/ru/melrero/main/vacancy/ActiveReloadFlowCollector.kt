/*
 * Turns every vacancy state into one Boolean: true only when a Displaying state has its data or
 * request reloading outside the background.
 */
package ru.melrero.main.vacancy

import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

internal class ActiveReloadFlowCollector<T>(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a VacancyState makes this cast throw ClassCastException.
        val v = value as VacancyState
        val reloading = if (v is VacancyState.Displaying) {
            val d = v.vacancyDataState
            val r = v.vacancyRequestState
            (d is LoadDataByIdentityState.InProgress.Reloading &&
                !d.isBackground) ||
                (r is LoadDataByIdentityState.InProgress.Reloading &&
                    !r.isBackground)
        } else {
            // Any state other than Displaying counts as not reloading.
            false
        }
        collector.emit(reloading)
    }
}
