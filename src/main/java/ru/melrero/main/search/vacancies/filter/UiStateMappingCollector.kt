package ru.melrero.main.search.vacancies.filter

import kotlinx.coroutines.flow.FlowCollector
import me.brabebex.replica.single.Loadable
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.replica.toUiState
import ru.melrero.domain.Category

/** Converts each loaded value to its UI state before passing it on. */
internal class UiStateMappingCollector(
    private val collector: FlowCollector<LoadableUiState<List<Category>>>,
) : FlowCollector<Loadable<List<Category>>> {
    /**
     * Suspends until the downstream collector has handled the mapped value, so slow consumers hold
     * back the source.
     */
    override suspend fun emit(value: Loadable<List<Category>>) =
        collector.emit(value.toUiState())
}
