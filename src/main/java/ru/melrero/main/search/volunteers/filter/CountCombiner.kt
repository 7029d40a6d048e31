package ru.melrero.main.search.volunteers.filter

import ru.melrero.api.replica.LoadableUiState

/**
 * A function to combine filter and volunteers count data states.
 */
internal class CountCombiner {

    /**
     * A null filter is passed through unchanged to the renderer.
     */
    suspend operator fun invoke(
        state: VolunteersSearchFilter?,
        count: LoadableUiState<Long>
    ) = Pair(state, count)
}
