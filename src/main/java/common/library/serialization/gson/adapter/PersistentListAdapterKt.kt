@file:JvmName("PersistentListAdapterKt")

package common.library.serialization.gson.adapter

import com.google.gson.GsonBuilder
import kotlinx.collections.immutable.PersistentList

/**
 * Register serialization of the following types:
 * - [PersistentList]
 *
 * @return this [GsonBuilder] instance
 */
fun GsonBuilder.registerPersistentList(): GsonBuilder = let {
    // Hierarchy registration, so every PersistentList implementation uses this adapter, not just
    // the exact interface.
    it.registerTypeHierarchyAdapter(PersistentList::class.java, PersistentListAdapter())
}
