/*
 * Suspends the calling coroutine for 300 milliseconds; cancellation ends it early.
 */
package ru.melrero.main.search.events.map

import kotlinx.coroutines.delay

suspend fun delayBeforeSearch() {
    delay(300L)
}
