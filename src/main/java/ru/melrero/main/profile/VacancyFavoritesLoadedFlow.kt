/*
 * Maps each upstream value to whether favorites are loaded or reloading; the cast selects the
 * Processing overload of emit.
 */
package ru.melrero.main.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VacancyFavoritesLoadedFlow<T>(
    private val flow: Flow<T?>,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { value ->
            collector.emit(value as VacancyFavoritesState.Processing)
        }
    }
}
