// Replacement written for this project from its callers: a keyed paged replica behaviour that runs on a ReplicaAction.
package me.brabebex.replica.keyed_paged.behaviour.standard

import me.brabebex.replica.common.ReplicaAction
import me.brabebex.replica.keyed_paged.KeyedPagedPhysicalReplica
import me.brabebex.replica.keyed_paged.behaviour.KeyedPagedReplicaBehaviour
import me.brabebex.replica.paged.Page

/**
 * Runs handler on the replica for every action of type A that ReplicaClient.sendAction sends.
 */
inline fun <K, I, P : Page<I>, reified A : ReplicaAction> KeyedPagedReplicaBehaviour.Companion.doOnAction(
    noinline handler: suspend KeyedPagedPhysicalReplica<K, I, P>.(A) -> Unit,
): KeyedPagedReplicaBehaviour<K, I, P> = doOnAction(A::class.java, handler)

@PublishedApi
internal fun <K, I, P : Page<I>, A : ReplicaAction> doOnAction(
    type: Class<A>,
    handler: suspend KeyedPagedPhysicalReplica<K, I, P>.(A) -> Unit,
) = KeyedPagedReplicaBehaviour<K, I, P> { client, replica ->
    client.onAction { action -> if (type.isInstance(action)) replica.handler(type.cast(action)) }
}
