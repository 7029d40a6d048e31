/*
 * Screen state with one case, Idle, a singleton data object.
 */
package ru.melrero.main.profile.friends.tabs.requests

sealed class FriendRequestsState {

    data object Idle : FriendRequestsState()
}
