/*
 * Watches screen state and starts one favorites fetch for each distinct in-progress load key. The
 * collector then writes the result back into that same state, which this flow observes. The
 * extension functions below are the pipeline stages, and the updater builders produce the state
 * transforms that the collector sends.
 */
package ru.melrero.main.profile

import common.library.core.coroutines.filterDefined
import common.library.core.variable.ScreenState
import arrow.core.Option
import common.library.core.state.load.LoadDataPlainState
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import ru.melrero.domain.events.Event

class FavoritesLoadingFlow(
    private val screenState: ScreenState<EventFavoritesState>,
    private val fragment: FavoriteEventsFragment
) {
    /**
     * Suspends for as long as the observed state flow keeps emitting.
     */
    suspend fun collectLoading() {
        // distinctUntilChanged runs before filterDefined, so an emission sequence of Some(k),
        // None, Some(k) passes Some(k) twice and loads again.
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

// The pieces of the loading pipeline above: the Processing states, their favorites load state as
// an Option, and the in-progress ones.

internal fun Flow<EventFavoritesState>.mapFavoriteLoading(): Flow<Any> =
    HandlePlainLoadingFlow(this).filterNotNull()

internal fun Flow<Any>.mapFavoriteLoadingKeys(): Flow<Option<LoadDataPlainState<PersistentList<Event>>>> =
    ProcessingOptionFlow(this)

/**
 * Only InProgress passes, so the loaded or failed states written back by the collector never start
 * another fetch.
 */
internal fun Flow<LoadDataPlainState<PersistentList<Event>>>.mapFavoriteLoadingResult() =
    filterIsInstance<LoadDataPlainState.InProgress<PersistentList<Event>>>()

/**
 * The updater's result is cast back, so it must be an EventFavoritesState.
 */
internal fun loadedEventsAction(events: PersistentList<Event>): suspend (EventFavoritesState) -> EventFavoritesState =
    { ProcessingSuccessUpdater(events)(it) as EventFavoritesState }

/**
 * Failure counterpart of loadedEventsAction, which carries the error into state.
 */
internal fun loadFailedAction(error: Throwable): suspend (EventFavoritesState) -> EventFavoritesState =
    { ProcessingFailUpdater(error)(it) as EventFavoritesState }
