package ru.melrero.main.profile

import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

// Emits whether the favorites are loaded or being reloaded.
internal suspend fun FlowCollector<Boolean>.emit(value: VacancyFavoritesState.Processing) =
    emit(
        value.favoritesDataState is LoadDataPlainState.Idle.Loaded ||
            value.favoritesDataState is LoadDataPlainState.InProgress.Reloading
    )
