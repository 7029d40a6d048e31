/*
 * Provides shared EqualityComparator instances and factories for them. The natural, value (==),
 * reference (===) and content comparators are single objects typed over Any?, and the generic
 * accessors only cast them to the caller's T. The factories either wrap a lambda, add null
 * handling in front of it, or compare iterables item by item.
 */
package common.library.core

import common.library.core.collection.contentEquals

object EqualityComparators {

    /**
     * When both sides are non-null, the result comes from lhs.equalTo(rhs). Otherwise the sides
     * are equal only when both are null.
     */
    @Suppress("UNCHECKED_CAST")
    private val natural = EqualityComparator<Any?> { lhs, rhs ->
        if (lhs != null && rhs != null) (lhs as EqualityComparable<Any>).equalTo(rhs as EqualityComparable<*>) else (lhs == null) == (rhs == null)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T: EqualityComparable<T>> natural(): EqualityComparator<T> = natural as EqualityComparator<T>

    private val value = EqualityComparator<Any?> { lhs, rhs -> lhs == rhs }

    @Suppress("UNCHECKED_CAST")
    fun <T> value(): EqualityComparator<T> = value as EqualityComparator<T>

    private val reference = EqualityComparator<Any?> { lhs, rhs -> lhs === rhs }

    @Suppress("UNCHECKED_CAST")
    fun <T> reference(): EqualityComparator<T> = reference as EqualityComparator<T>

    /**
     * The bare cast of lhs acts as a smart cast, so the infix contentEqualTo call compiles for
     * every T through this one object. Nulls are handled the same way as in natural.
     */
    private val content = object: EqualityComparator<Any?> {
        @Suppress("UNCHECKED_CAST")
        override fun equals(lhs: Any?, rhs: Any?): Boolean {
            // Нужно для статического приведения. Может быть очень много типов,
            // которые должны покрываться одним приватным контретным классом.
            lhs as EqualityContentComparable<Any>?
            return if (lhs != null && rhs != null) lhs contentEqualTo (rhs as EqualityContentComparable<*>) else (lhs == null) == (rhs == null)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T: EqualityContentComparable<T>> content(): EqualityComparator<T> = content as EqualityComparator<T>

    /**
     * Both null gives true and exactly one null gives false, so comparator only ever receives two
     * non-null values.
     */
    fun <T: Any> ofNullable(comparator: (T, T) -> Boolean): EqualityComparator<T?> {
        return EqualityComparator { lhs, rhs ->
            when {
                lhs == null && rhs == null -> true
                (lhs == null) != (rhs == null) -> false
                else -> comparator(lhs!!, rhs!!)
            }
        }
    }

    // Значения null передаются в comparator без проверки.
    fun <T> of(comparator: (T, T) -> Boolean): EqualityComparator<T> {
        return EqualityComparator { lhs, rhs -> comparator(lhs, rhs) }
    }

    /**
     * The `in Item` variance lets a comparator written for a supertype of Item compare the
     * elements.
     */
    fun <Item> collection(itemComparator: EqualityComparator<in Item>): EqualityComparator<Iterable<Item>> {
        return EqualityComparator { lhs, rhs -> lhs.contentEquals(rhs, itemComparator) }
    }

}
