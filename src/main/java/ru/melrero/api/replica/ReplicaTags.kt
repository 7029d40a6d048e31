/*
 * Declares one ReplicaTag as a singleton object that replicas can share as a common tag.
 */
package ru.melrero.api.replica

import me.brabebex.replica.common.ReplicaTag

object ReplicaTags {
    object UserSpecificData : ReplicaTag
}
