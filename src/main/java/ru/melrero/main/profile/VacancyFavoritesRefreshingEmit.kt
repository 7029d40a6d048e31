package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

// Emits true only while the favorites are reloaded in the foreground.
internal suspend fun FlowCollector<Boolean>.emit(value: VacancyFavoritesState?) =
    emit(
        value is VacancyFavoritesState.Processing &&
            value.favoritesDataState is LoadDataPlainState.InProgress.Reloading &&
            value.favoritesDataState.isBackground == false
    )
