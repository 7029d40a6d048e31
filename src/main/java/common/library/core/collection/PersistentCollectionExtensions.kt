/*
 * Defaults a null collection to an empty persistent list, and bulk-adds or removes items by
 * folding one add or remove call per item.
 */
package common.library.core.collection

import kotlinx.collections.immutable.PersistentCollection
import kotlinx.collections.immutable.persistentListOf

fun <Item> PersistentCollection<Item>?.orEmpty(): PersistentCollection<Item> = this ?: persistentListOf()

fun <Item> PersistentCollection<Item>.addAll(items: Iterable<Item>): PersistentCollection<Item> =
    items.fold(this) { list, item -> list.add(item) }

/**
 * For a list receiver, each item removes one matching occurrence.
 */
fun <Item> PersistentCollection<Item>.removeAll(items: Iterable<Item>): PersistentCollection<Item> =
    items.fold(this) { list, item -> list.remove(item) }
