/*
 * Callback through which FriendsAdapter reports the Friend in a tapped row.
 */
package ru.melrero.main.profile.friends.tabs.myFriends

import ru.melrero.domain.friends.Friend

interface FriendsAdapterDelegate {

    fun onClick(friend: Friend)
}
