/*
 * Passes each combined filter and count pair on to the fragment's submit-button rendering.
 */
package ru.melrero.main.search.volunteers.filter

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.api.replica.LoadableUiState

/**
 * A collector of collected [VolunteersSearchFilter] state,
 * [LoadableUiState] with volunteers count.
 */
internal class CountRenderer(
    private val fragment: VolunteersSearchFilterFragment
) : FlowCollector<Pair<VolunteersSearchFilter?, LoadableUiState<Long>>> {
    override suspend fun emit(value: Pair<VolunteersSearchFilter?, LoadableUiState<Long>>) {
        val (filter, uiState) = value

        // Unlike CategoriesRenderer, nothing is skipped here: a null filter, or a count state
        // without data, reaches renderSubmitButton unchanged.
        fragment.renderSubmitButton(filter, uiState)
    }
}
