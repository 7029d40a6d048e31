package common.library.core.collection

import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList

fun <Item> List<Item>.loopGet(index: Int): Item =
    get(getIndexFromLoopIndex(index, size))

/**
 * Every matching item is replaced, not only the first.
 */
fun <T> List<T>.replace(newValue: T, block: (T) -> Boolean): List<T> =
    map {
        if (block(it)) {
            newValue
        } else {
            it
        }
    }

/**
 * Runs block on every item and builds the result in a new list.
 */
fun <T> PersistentList<T>.replace(newValue: T, block: (T) -> Boolean): PersistentList<T> =
    map {
        if (block(it)) {
            newValue
        } else {
            it
        }
    }.toPersistentList()

fun <T> List<T>.nullIfEmpty(): List<T>? =
    if (isEmpty()) {
        null
    } else {
        this
    }

/**
 * Maps an index that runs past the ends (in either direction) back into 0 until size, so items
 * repeat in a loop: with size 3, index 4 gives 1 and index -1 gives 2.
 */
fun getIndexFromLoopIndex(index: Int, size: Int): Int =
    ((index % size) + size) % size
