/*
 * Suspends the calling coroutine for 300 milliseconds; delay can be cancelled, so cancelling the
 * coroutine ends the wait early.
 */
package ru.melrero.main.search.events.map

import common.library.android.widget.TextChangedEvent
import kotlinx.coroutines.delay

@Suppress("BooleanMethodIsAlwaysInverted", "FunctionName")
private suspend fun awaitQueryDebounce(event: TextChangedEvent) {
    delay(300)
}
