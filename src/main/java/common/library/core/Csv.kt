/*
 * Holds an immutable collection and a default item-to-text mapper, which asString can replace per
 * call. Items are joined with a bare comma without quoting, and an empty collection gives "".
 */
package common.library.core

import kotlinx.collections.immutable.ImmutableCollection

/**
 * Joins items into a comma-separated string.
 */
class Csv<Item> private constructor(
    val items: ImmutableCollection<Item>,
    val defaultMapper: (Item) -> CharSequence,
) {

    fun asString(mapper: (Item) -> CharSequence = defaultMapper): String =
        items.asSequence().map(mapper).joinToString(",")

    companion object {
        fun <Item> of(
            items: ImmutableCollection<Item>,
            defaultMapper: (Item) -> CharSequence = { it.toString() },
        ): Csv<Item> = Csv(items, defaultMapper)
    }
}
