/*
 * Maps each Processing state to an optional error message, using the fragment's error handler for
 * failures.
 */
package ru.melrero.main.profile

import arrow.core.Option
import arrow.core.toOption

import common.library.android.string.RString
import common.library.core.state.load.LoadDataPlainState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.core.error.ErrorMessages

class MapCollector(
    private val downstream: FlowCollector<Option<RString>>,
    private val fragment: FavoriteEventsFragment
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Throws unless upstream has already filtered the values down to Processing states.
        value as EventFavoritesState.Processing
        // Non-Failed states pass null onward; toOption turns a null result into None.
        downstream.emit(ErrorMessages.ofException((value.favoritesDataState as? LoadDataPlainState.Idle.Failed)?.error?.let(fragment.errorHandler::ofException)).toOption())
    }
}
