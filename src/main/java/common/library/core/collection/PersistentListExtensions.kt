/*
 * Persistent-list helpers: null or empty conversion, bulk add and remove over iterables or
 * sequences, and mapping that builds an empty list of the same implementation. Each bulk step
 * folds single add or remove calls. The receiver stays unchanged, and every call returns a new
 * list.
 */
package common.library.core.collection

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

fun <Item> PersistentList<Item>?.orEmptyList(): PersistentList<Item> =
    this ?: persistentListOf()

fun <Item> PersistentList<Item>.addAll(items: Iterable<Item>): PersistentList<Item> =
    items.fold(this) { list, item -> list.add(item) }

fun <Item> PersistentList<Item>.addAll(items: Sequence<Item>): PersistentList<Item> =
    items.fold(this) { list, item -> list.add(item) }

/**
 * Each item removes only its first occurrence: [a, b, a] minus [a] gives [b, a].
 */
fun <Item> PersistentList<Item>.removeAll(items: Iterable<Item>): PersistentList<Item> =
    items.fold(this) { list, item -> list.remove(item) }

fun <Item> PersistentList<Item>.removeAll(items: Sequence<Item>): PersistentList<Item> =
    items.fold(this) { list, item -> list.remove(item) }

/**
 * The result starts from an empty list produced by create, and the mapped items are appended in
 * the original order.
 */
fun <Upstream, Downstream> PersistentList<Upstream>.mapPersistent(mapper: (Upstream) -> Downstream): PersistentList<Downstream> =
    fold(create()) { current, item -> current.add(mapper(item)) }

/**
 * clear returns an empty list. No elements of the old type remain for the new element type to
 * conflict with.
 */
fun <Item> PersistentList<*>.create(): PersistentList<Item> =
    clear() as PersistentList<Item>

fun <T> PersistentList<T>.nullIfEmpty(): PersistentList<T>? =
    if (isEmpty()) {
        null
    } else {
        this
    }
