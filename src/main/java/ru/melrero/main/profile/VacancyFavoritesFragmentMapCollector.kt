/*
 * Turns each Processing favorites state into an optional error message and emits exactly one value
 * per incoming state. A failed load's exception is passed first through the fragment's
 * errorHandler and then through ErrorMessages.
 */
package ru.melrero.main.profile

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

// Maps a processing state to the message of its load failure, if any.
class VacancyFavoritesFragmentMapCollector(
    private val downstream: FlowCollector<Option<RString>>,
    private val fragment: VacancyFavoritesFragment,
) : FlowCollector<VacancyFavoritesState.Processing> {
    override suspend fun emit(value: VacancyFavoritesState.Processing) {
        // Any state other than LoadDataPlainState.Idle.Failed leaves error null, and so does a
        // Failed state whose error is null.
        val error = (value.favoritesDataState as? LoadDataPlainState.Idle.Failed)
            ?.error
            ?.let(fragment.errorHandler::ofException)
        // When ErrorMessages returns null, toOption turns that into None, so downstream still
        // receives a value for non-failed states.
        downstream.emit(ErrorMessages.ofException(error).toOption())
    }
}
