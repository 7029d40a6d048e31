// Replacement written for this project from its callers: extra behaviour given to a keyed paged replica when it is made.
package me.brabebex.replica.keyed_paged.behaviour

import me.brabebex.replica.client.ReplicaClient
import me.brabebex.replica.keyed_paged.KeyedPagedPhysicalReplica
import me.brabebex.replica.paged.Page

class KeyedPagedReplicaBehaviour<K, I, P : Page<I>> internal constructor(
    internal val setup: (client: ReplicaClient, replica: KeyedPagedPhysicalReplica<K, I, P>) -> Unit,
) {
    companion object
}
