/*
 * Sends the state agent an update applying handleAnyFailed to a Processing state and leaving any
 * other state unchanged.
 */
package ru.melrero.main.profile

import arrow.core.Option

import common.library.android.string.RString

internal suspend fun FavoriteEventsFragment.handleFailure(failure: Option<RString>) {
    state.agent.send {
        when (it) {
            is EventFavoritesState.Processing -> it.handleAnyFailed()
            else -> it
        }
    }
}
