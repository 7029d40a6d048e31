/*
 * Two-state request lifecycle: Idle.load moves to Processing with a UserId; reset from any state
 * returns Idle.
 */
package ru.melrero.main.requests

import ru.melrero.domain.UserId

sealed class RequestsState {

    data object Idle : RequestsState() {
        fun load(userId: UserId): RequestsState = Processing(userId)
    }

    data class Processing(val userId: UserId) : RequestsState()

    fun reset(): RequestsState = Idle
}
