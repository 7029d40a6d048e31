/*
 * Idle.init gives an Input that starts with an empty friends list.
 */
package ru.melrero.main.profile.friends

sealed class FriendsState {
    data class Input(
        val friends: List<String> = emptyList()
    ) : FriendsState()

    data object Idle : FriendsState() {
        fun init(): Input = Input()
    }
}
