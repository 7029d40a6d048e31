/*
 * Action types that carry a UserId or an EventId, each a ReplicaAction data class, so actions with
 * equal ids compare equal.
 */
package ru.melrero.api.replica

import me.brabebex.replica.common.ReplicaAction
import ru.melrero.domain.UserId
import ru.melrero.domain.events.EventId

object ReplicaActions {

    data class InvalidateCenterServices(
        val userId: UserId,
    ) : ReplicaAction

    data class InvalidateEvent(
        val eventId: EventId,
    ) : ReplicaAction

}
