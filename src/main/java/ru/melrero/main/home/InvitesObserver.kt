/*
 * A suspend callback that, once invoked with a coroutine scope, makes the home fragment observe
 * invites.
 */
package ru.melrero.main.home

import kotlinx.coroutines.CoroutineScope

/**
 * Установка наблюдателя за приглашениями [fragment].
 */
internal class InvitesObserver(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.observeInvites()
    }
}
