package common.library.core.value.core

import common.library.core.lazyGet

abstract class AbstractValue<Self : AbstractValue<Self>> : Value<Self> {

    private val hashCodeLazy = lazyGet { internalHashCode() }

    private val toStringLazy = lazyGet { internalToString() }

    /**
     * Compares this value with the specified [other] value for equality.
     *
     * This is the same as [equals], except that the specified object [other] must be of the
     * same type as the current value, so it helps eliminate accidental equality of
     * different types.
     *
     * It is therefore recommended to use this function instead of equals when comparing
     * two values.
     */
    final override fun equalTo(other: Self?): Boolean =
        when {
            other == null -> false
            other === this -> true
            // The exact runtime class must match, so a subclass instance never equals its parent's
            // instance.
            other::class != this::class -> false
            else -> internalEquals(other)
        }

    /**
     * Compares this value with the specified [other] value for equality.
     *
     * This is the same as [equals], except that the specified object [other] must be of the
     * same type as the current value, so it helps eliminate accidental equality of
     * different types.
     *
     * Consider using [equalTo] instead of equals when comparing two values where
     * [other] is guaranteed to be of type [Self].
     */
    final override fun equals(other: Any?): Boolean =
        when {
            other == null -> false
            other === this -> true
            // Classes are identical past this check, so the unchecked cast to Self below cannot
            // fail.
            other::class != this::class -> false
            else -> internalEquals(other as Self)
        }

    /**
     * Both hashCode and toString read cached holders, so internalHashCode must agree with
     * internalEquals.
     */
    final override fun hashCode(): Int = hashCodeLazy.value

    final override fun toString(): String = toStringLazy.value

    /**
     * Called only with a non-null other of the same runtime class, never with this itself.
     */
    protected abstract fun internalEquals(other: Self): Boolean

    protected abstract fun internalHashCode(): Int

    protected abstract fun internalToString(): String
}
