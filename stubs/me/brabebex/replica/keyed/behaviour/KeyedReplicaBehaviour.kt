// Replacement written for this project from its callers: extra behaviour given to a keyed replica when it is made.
package me.brabebex.replica.keyed.behaviour

import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed.KeyedPhysicalReplica

class KeyedReplicaBehaviour<K, T> internal constructor(
    internal val setup: (client: ReplicaClient, replica: KeyedPhysicalReplica<K, T>) -> Unit,
) {
    companion object
}
