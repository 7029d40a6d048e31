// Replacement written for this project from its callers: a keyed replica behaviour that runs on a ReplicaAction.
package me.brabebex.replica.keyed.behaviour.standard

import me.brabebex.replica.common.ReplicaAction
import me.brabebex.replica.keyed.KeyedPhysicalReplica
import me.brabebex.replica.keyed.behaviour.KeyedReplicaBehaviour

/**
 * Runs handler on the replica for every action of type A that ReplicaClient.sendAction sends.
 */
inline fun <K, T, reified A : ReplicaAction> KeyedReplicaBehaviour.Companion.doOnAction(
    noinline handler: suspend KeyedPhysicalReplica<K, T>.(A) -> Unit,
): KeyedReplicaBehaviour<K, T> = doOnAction(A::class.java, handler)

@PublishedApi
internal fun <K, T, A : ReplicaAction> doOnAction(
    type: Class<A>,
    handler: suspend KeyedPhysicalReplica<K, T>.(A) -> Unit,
) = KeyedReplicaBehaviour<K, T> { client, replica ->
    client.onAction { action -> if (type.isInstance(action)) replica.handler(type.cast(action)) }
}
