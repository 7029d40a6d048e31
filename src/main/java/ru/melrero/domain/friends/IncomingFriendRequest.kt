/*
 * Wraps FriendRequestData as a stateful value for incoming requests, and data returns the wrapped
 * state.
 */
package ru.melrero.domain.friends

import common.library.core.value.core.StatefulAbstractValue

class IncomingFriendRequest(data: FriendRequestData) :
    StatefulAbstractValue<FriendRequestData, IncomingFriendRequest>(data) {

    val data: FriendRequestData = internalState

    override fun create(state: FriendRequestData): IncomingFriendRequest =
        IncomingFriendRequest(state)

    companion object {
        // Both restore and create just pass the given data to the constructor.
        fun restore(data: FriendRequestData): IncomingFriendRequest = IncomingFriendRequest(data)
    }
}
