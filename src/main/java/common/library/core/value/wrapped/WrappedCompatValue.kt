/*
 * Wraps one comparable value and delegates equality, hashing and debug text to it; AbstractValue
 * calls these overrides only after its null, identity and exact-class checks.
 */
package common.library.core.value.wrapped

import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.value.core.AbstractValue

abstract class WrappedCompatValue<Value : Comparable<Value>, Self : WrappedCompatValue<Value, Self>>(
        val value: Value
) : AbstractValue<Self>() {
    fun unwrap() = value

    override fun internalEquals(other: Self) = value == other.value
    override fun internalHashCode() = value.hashCode()
    override fun internalToString() = formatDebugSingle(DebugRepresentation.Compact, value.toString())
}
