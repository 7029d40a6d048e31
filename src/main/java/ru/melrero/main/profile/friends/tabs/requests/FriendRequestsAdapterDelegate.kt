/*
 * Declares the callbacks fired by a row tap and by the accept and reject buttons.
 */
package ru.melrero.main.profile.friends.tabs.requests

import ru.melrero.domain.friends.Friend

interface FriendRequestsAdapterDelegate {

    fun onClick(friend: Friend)

    fun onAccept(friend: Friend, requestId: Long)

    fun onReject(friend: Friend, requestId: Long)
}
