/*
 * A suspend callback that, once invoked with a coroutine scope, makes the home fragment observe
 * actual events.
 */
package ru.melrero.main.home

import kotlinx.coroutines.CoroutineScope

/**
 * Установка наблюдателя за актуальными мероприятиями [fragment].
 */
internal class ActualEventsObserver(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.observeActualEvents()
    }
}
