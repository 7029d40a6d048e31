/*
 * Screen state for the friends list, where Idle is the only state.
 */
package ru.melrero.main.profile.friends.tabs.myFriends

sealed class MyFriendsState {
    data object Idle : MyFriendsState()
}
