/*
 * Maps each Loadable event details emission to a UI state with toUiState, then renders it.
 */
package ru.melrero.main.event

import kotlinx.coroutines.flow.map

import me.brabebex.replica.single.Loadable

import ru.melrero.api.replica.toUiState
import ru.melrero.domain.events.EventDetails

internal suspend fun EventFragment.collectEventDetails() {
    viewModel.eventDetailsState
        .map(Loadable<EventDetails>::toUiState)
        .collect(::renderEventDetails)
}
