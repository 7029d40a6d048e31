/*
 * Maps each upstream value, null included, to whether a foreground reload runs; the nullable cast
 * selects that emit overload.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VacancyFavoritesRefreshingFlow<T>(
    private val flow: Flow<T?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { value ->
            collector.emit(value as VacancyFavoritesState?)
        }
    }
}
