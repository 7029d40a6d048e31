/*
 * Declares an infix equalTo next to equals and hashCode, which are restated as part of the
 * contract.
 */
package common.library.core

interface EqualityComparable<in T> {
    infix fun equalTo(other: T): Boolean

    override fun equals(other: Any?): Boolean

    override fun hashCode(): Int
}
