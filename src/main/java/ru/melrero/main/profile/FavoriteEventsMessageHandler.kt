/*
 * Passes the wrapped message text to the fragment's message display.
 */
package ru.melrero.main.profile

import arrow.core.Some

import common.library.android.string.RString

internal suspend fun FavoriteEventsFragment.showMessage(message: Some<RString>) {
    messageDisplay.showMessage(message.t)
}
