/*
 * Redraws the fragment's filter list from each combined filter and categories pair. A pair is
 * skipped while either part is not ready.
 */
package ru.melrero.main.search.volunteers.filter

import kotlinx.collections.immutable.toPersistentSet
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.replica.LoadableUiState
import ru.melrero.domain.Category

/**
 * A collector of collected [VolunteersSearchFilter] state,
 * [LoadableUiState] with [List] of [Category].
 */
internal class CategoriesRenderer(
    private val fragment: VolunteersSearchFilterFragment
) : FlowCollector<Pair<VolunteersSearchFilter?, LoadableUiState<List<Category>>>> {
    override suspend fun emit(value: Pair<VolunteersSearchFilter?, LoadableUiState<List<Category>>>) {
        val (filterState, categoriesState) = value

        // Without a filter state there is nothing to render.
        filterState ?: return
        // A state whose data is null is skipped, so the list is drawn only from loaded categories.
        val categories = categoriesState.data ?: return

        // Converting to a persistent set drops categories that are equal.
        fragment.renderFilterList(
            filterState,
            categories.toPersistentSet()
        )
    }
}
