@file:JvmName("PersistentOrderedSetAdapterKt")

package common.library.serialization.gson.adapter

import com.google.gson.GsonBuilder
import kotlinx.collections.immutable.PersistentSet

/**
 * Register serialization of the following types:
 * - [PersistentSet]
 *
 * @return this [GsonBuilder] instance
 */
fun GsonBuilder.registerOrderedPersistentSet(): GsonBuilder = let {
    // Hierarchy registration covers every PersistentSet implementation; deserialization always
    // builds an insertion-ordered set.
    it.registerTypeHierarchyAdapter(PersistentSet::class.java, PersistentOrderedSetAdapter())
}
