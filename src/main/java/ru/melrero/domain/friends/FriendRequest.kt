/*
 * Wraps a Friend as a stateful value, and data exposes the wrapped state typed as Friend.
 */
package ru.melrero.domain.friends

import common.library.core.value.core.StatefulAbstractValue

class FriendRequest(data: Friend) : StatefulAbstractValue<Friend, FriendRequest>(data) {
    val data: Friend = internalState

    /**
     * Builds a new wrapper around the given state.
     */
    override fun create(state: Friend): FriendRequest = FriendRequest(state)

    companion object {
        fun restore(data: Friend): FriendRequest = FriendRequest(data)
    }
}
