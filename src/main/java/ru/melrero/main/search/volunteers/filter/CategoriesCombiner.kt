package ru.melrero.main.search.volunteers.filter

import ru.melrero.api.replica.LoadableUiState
import ru.melrero.domain.Category

/**
 * A function to combine filter and categories data states.
 */
internal class CategoriesCombiner {

    /**
     * A null filter stays in the pair; the renderer decides whether to skip it.
     */
    suspend operator fun invoke(
        state: VolunteersSearchFilter?,
        categories: LoadableUiState<List<Category>>
    ) = Pair(state, categories)
}
