package common.library.core.collection

import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf

fun <Item> PersistentSet<Item>?.orEmptySet(): PersistentSet<Item> =
    this ?: persistentSetOf()

/**
 * An empty set of the same kind, for any item type: clear() holds no element of the old type.
 */
@Suppress("UNCHECKED_CAST")
fun <Item> PersistentSet<*>.create(): PersistentSet<Item> =
    clear() as PersistentSet<Item>

/**
 * A set of the same kind holding the transformed items.
 */
fun <Item, Result> PersistentSet<Item>.create(transform: (Item) -> Result): PersistentSet<Result> =
    create<Result>().addAll(map(transform))

fun <Item> PersistentSet<Item>?.nullIfEmpty(): PersistentSet<Item>? =
    if (isNullOrEmpty()) null else this
