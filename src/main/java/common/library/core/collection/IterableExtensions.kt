/*
 * Compares and hashes iterables by their contents in iteration order, and pulls typed values out
 * of mixed iterables. The comparison walks both iterators in step. The hash folds every element
 * and then the element count. When equal elements hash alike, two iterables that compare equal
 * also hash alike.
 */
package common.library.core.collection

import arrow.Kind
import arrow.core.ForOption
import arrow.core.Some
import common.library.core.EqualityComparator
import org.apache.commons.lang3.builder.HashCodeBuilder

/**
 * None entries are dropped and each Some payload is transformed. The result is an eager List.
 */
fun <Upstream, Downstream> Iterable<Kind<ForOption, Upstream>>.flatMap(
    transform: (Upstream) -> Downstream
): Iterable<Downstream> =
    filterIsInstance<Some<Upstream>>()
        .map { transform(it.t) }

fun <Item> Iterable<Item>.contentEquals(other: Iterable<Item>): Boolean {
    if (this === other) return true
    // Counting sizes up front only works when both sides are Collections. Plain iterables are
    // walked until a mismatch or an end.
    if (this is Collection && other is Collection) {
        if (size != other.size)
            return false
    }
    val iterator = iterator()
    val otherIterator = other.iterator()

    while (iterator.hasNext() && otherIterator.hasNext()) {
        if (iterator.next() != otherIterator.next()) return false
    }

    // One side may still have items left: [1, 2] against [1, 2, 3] leaves one item unread, so the
    // result is false.
    return iterator.hasNext() == otherIterator.hasNext()
}

fun <Item> Iterable<Item>.contentEquals(
    other: Iterable<Item>,
    comparator: EqualityComparator<in Item>
): Boolean {
    if (this === other) return true
    if (this is Collection && other is Collection && size != other.size) return false
    val iterator = iterator()
    val otherIterator = other.iterator()
    while (iterator.hasNext() && otherIterator.hasNext()) {
        val item1 = iterator.next()
        val item2 = otherIterator.next()
        // Each pair is judged only by the comparator, not by the items' own equals.
        if (!comparator.equals(item1, item2)) return false
    }
    return iterator.hasNext() == otherIterator.hasNext()
}

fun <Item> Iterable<Item>.contentHashCode(): Int {
    val hashCode = HashCodeBuilder()
    var elementCount = 0
    for (element in this) {
        hashCode.append(element)
        elementCount++
    }
    // The count is added after all the elements.
    hashCode.append(elementCount)
    return hashCode.toHashCode()
}

/**
 * To keep hashes in line with the comparator version of contentEquals, itemHashCode must give
 * equal values for items that the comparator treats as equal.
 */
fun <Item> Iterable<Item>.contentHashCode(itemHashCode: Item.() -> Int): Int {
    val hashCode = HashCodeBuilder()
    var elementCount = 0
    for (element in this) {
        hashCode.append(itemHashCode.invoke(element))
        elementCount++
    }
    hashCode.append(elementCount)
    return hashCode.toHashCode()
}

/**
 * The sequence is lazy, so the search stops at the first match. It returns null when nothing
 * matches.
 */
inline fun <reified T> Iterable<*>.firstInstanceByTypeOrNull(): T? =
    asSequence().filterIsInstance<T>().firstOrNull()
