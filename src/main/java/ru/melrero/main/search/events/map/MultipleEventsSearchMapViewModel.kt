/*
 * Loads a paged list of the events whose ids the search map supplies, and turns event clicks into
 * one-shot navigation effects. setEventIds stores the ids in a state flow. A coroutine copies each
 * value into the replica's key flow as a query, or as null when no ids are set, so the paged
 * replica follows the current selection. eventsState exposes the observed pages with the
 * load-failed error message, and onLoadMore asks the same replica for its next page.
 */
package ru.melrero.main.search.events.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import common.library.android.string.rString
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import me.brabebex.replica.algebra.paged.withKey
import me.brabebex.replica.paged.Paged
import me.brabebex.replica.paged.PagedReplica
import me.brabebex.replica.view_model.Activable
import me.brabebex.replica.view_model.activable

import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.replica.observe
import ru.melrero.api.search.MultipleEventsSearchMapListData
import ru.melrero.api.search.MultipleEventsSearchMapQuery
import ru.melrero.api.search.SearchRepository
import ru.melrero.domain.events.EventId

class MultipleEventsSearchMapViewModel(
    searchRepository: SearchRepository,
    errorHandler: ErrorHandler,
) : ViewModel(), Activable by activable() {

  sealed interface UiEffect {
    data class NavigateToEvent(val eventId: EventId) : UiEffect
  }

  /**
   * With no replay, an effect emitted while nothing collects is not delivered later.
   */
  private val uiEffects = MutableSharedFlow<UiEffect>()
  val uiEffectsFlow: SharedFlow<UiEffect> = uiEffects.asSharedFlow()

  /**
   * Stays null until the first setEventIds call, and a null value gives a null replica key.
   */
  private val eventIdsState = MutableStateFlow<PersistentSet<EventId>?>(null)

  private val eventsReplica: PagedReplica<MultipleEventsSearchMapListData> = searchRepository.multipleEventsSearchMapReplica.withKey(
    MutableStateFlow<MultipleEventsSearchMapQuery?>(
        value = eventIdsState.value?.let { MultipleEventsSearchMapQuery(it) },
      ).also { key ->
        // Keep the replica key in sync with the selected event ids
        viewModelScope.launch {
          eventIdsState.collect { eventIds ->
            key.emit(
              eventIds?.let { MultipleEventsSearchMapQuery(it) },
            )
          }
        }
      },
  )

  val eventsState: StateFlow<Paged<MultipleEventsSearchMapListData>> =
      eventsReplica.observe(this, errorHandler, R.string.error_load_failed.rString)

  fun setEventIds(eventIds: PersistentSet<EventId>) {
    // Sets are compared by content, so passing the same ids again leaves the query untouched.
    if (eventIdsState.value == eventIds) return
    eventIdsState.value = eventIds
  }

  fun onLoadMore() {
    eventsReplica.loadNext()
  }

  /**
   * The launched job suspends in emit until any current collectors have taken the effect.
   */
  fun onEventClick(eventId: EventId): Job = viewModelScope.launch { uiEffects.emit(UiEffect.NavigateToEvent(eventId)) }
}
