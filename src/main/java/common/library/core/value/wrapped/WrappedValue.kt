package common.library.core.value.wrapped

import common.library.core.EqualityComparable
import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.value.core.AbstractValue

/**
 * Base implementation of any simple wrapped values, which have one value field <value>
 * implementing the [equalTo] function itself
 */
abstract class WrappedValue<Value : EqualityComparable<Value>, Self : WrappedValue<Value, Self>>(
        protected val value: Value
) : AbstractValue<Self>() {
    /**
     * Returns the held instance itself, which is otherwise protected.
     */
    fun unwrap() = value

    /**
     * Uses the wrapped value's own equals and hashCode, not equalTo.
     */
    override fun internalEquals(other: Self) = value == other.value
    override fun internalHashCode() = value.hashCode()
    /**
     * Compact debug form built from the wrapped value's toString.
     */
    override fun internalToString() = formatDebugSingle(DebugRepresentation.Compact, value.toString())
}
