package ru.melrero.main.profile

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged

class FavoritesLoadingFlow(
    private val screenState: ScreenState<EventFavoritesState>,
    private val fragment: FavoriteEventsFragment
) {
    /**
     * distinctUntilChanged runs before filterDefined, so an unchanged key never reloads, while a
     * key dropping to undefined and returning still triggers one.
     */
    suspend fun collectLoading() {
        screenState
            .observe()
            .mapFavoriteLoading()
            .mapFavoriteLoadingKeys()
            .distinctUntilChanged()
            .filterDefined()
            .mapFavoriteLoadingResult()
            .collect(FavoritesLoadingCollector(screenState, fragment))
    }
}
