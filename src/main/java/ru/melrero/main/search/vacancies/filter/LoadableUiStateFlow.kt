/*
 * Presents a flow of loadable category lists as a flow of their UI states, and converts nothing
 * until it is collected.
 */
package ru.melrero.main.search.vacancies.filter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.domain.Category

internal class LoadableUiStateFlow(
    private val source: Flow<Loadable<List<Category>>>,
) : Flow<LoadableUiState<List<Category>>> {
    /**
     * Each collect call collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<LoadableUiState<List<Category>>>) {
        source.collect(UiStateMappingCollector(collector))
    }
}
