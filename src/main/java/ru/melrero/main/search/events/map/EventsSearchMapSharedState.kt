/*
 * Holds one nullable return state in a state flow that starts empty; update replaces it and clear
 * resets it to null.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class EventsSearchMapSharedState {
    private val mutableState = MutableStateFlow<EventsSearchMapReturnState?>(null)

    val state = mutableState.asStateFlow()

    fun update(state: EventsSearchMapReturnState?) {
        mutableState.value = state
    }

    fun clear() {
        mutableState.value = null
    }
}
