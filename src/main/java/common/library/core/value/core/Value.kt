package common.library.core.value.core

import common.library.core.EqualityComparable

/**
 * A type representing a value object.
 */
interface Value<Self : Value<Self>> : EqualityComparable<Self?> {
    /**
     * Part of the value contract; AbstractValue makes it final and routes it to internalToString.
     */
    override fun toString(): String
}
