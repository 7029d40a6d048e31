package ru.melrero.core

import common.library.android.BasicFragment
import common.library.core.variable.ScreenState

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

import ru.melrero.address_selector.UserGeoCoordinates
import ru.melrero.api.DobroApi
import ru.melrero.api.global.AddressResponse
import ru.melrero.api.overview.getAddressSuggestionLocationData
import ru.melrero.domain.events.Event
import ru.melrero.main.events.events_map.EventsMapState
import ru.melrero.main.profile.AddOrRemoveEventFavoriteRequest
import ru.melrero.main.profile.EventFavoritesState

/**
 * Loads the favourite events each time their list starts loading; the result or the failure goes
 * back into the list's state, the failure to [onError] first.
 */
internal fun CoroutineScope.handlePlainLoadingFlow(
    state: ScreenState<EventFavoritesState>,
    load: suspend () -> List<Event>,
    onError: suspend (Throwable) -> Unit,
): Job = state.handlePlainLoadingFlow<EventFavoritesState.Processing, PersistentList<Event>>(
    scope = this,
    toTaskState = { it.favoritesDataState },
    task = { load().toPersistentList() },
    onError = onError,
    onUpdateState = { processing, update -> processing.updateFavoritesDataState(update) },
)

/**
 * Runs each favourite removal the state starts, then ends the removal with its outcome.
 */
internal fun CoroutineScope.handleActionExecution(
    state: ScreenState<EventFavoritesState>,
    execute: suspend (AddOrRemoveEventFavoriteRequest) -> Unit,
    onError: suspend (Throwable) -> Unit,
): Job = state.handleActionExecution<EventFavoritesState.RemoveFavoriteProcessing, AddOrRemoveEventFavoriteRequest>(
    scope = this,
    toTaskState = { it.taskState },
    task = execute,
    onError = onError,
    onUpdateState = { processing, update -> processing.updateTaskState(update) },
)

/**
 * Looks up the addresses at the coordinates the map's settlement lookup asks for, through [loader]'s
 * api; a failure is logged by [reporter].
 */
internal fun CoroutineScope.handleLoadingBySelector(
    state: ScreenState<EventsMapState>,
    loader: BasicFragment,
    reporter: BasicFragment,
): Job = state.handleLoadingBySelector<
    EventsMapState.GetSettlementProcessing,
    PersistentList<AddressResponse>,
    UserGeoCoordinates
>(
    scope = this,
    toTaskState = { it.state },
    task = { loader.kodeinInstance<DobroApi>().overview().getAddressSuggestionLocationData(it.coordinates) },
    onError = { reporter.logger.warning { "Failed to find the addresses at the coordinates" } },
    onUpdateState = { processing, update -> processing.updateTask(update) },
)
