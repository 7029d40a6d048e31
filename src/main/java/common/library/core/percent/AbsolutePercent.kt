/*
 * Models a percentage held between 0 and 100: the factory checks the range on creation, arithmetic
 * operators clamp every result back into it, and comparison and equality work on the stored
 * number. Rendering goes through Formatter instances, and the debug string uses the full format.
 */
package common.library.core.percent

import common.library.core.contract.ImmutableContractsBuilder
import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.value.core.AbstractValue

/**
 * Absolute percent
 */
class AbsolutePercent private constructor(val value: Number): AbstractValue<AbsolutePercent>(),
        Comparable<AbsolutePercent>, Formattable<AbsolutePercent> {

    /**
     * Fraction representation of percent
     */
    val fraction: Double
        get() = value.toDouble() / 100.0

    /**
     * The value equality check
     */
    override fun internalEquals(other: AbsolutePercent): Boolean = value == other.value

    /**
     * The hash code implementation
     */
    override fun internalHashCode(): Int = value.hashCode()

    /**
     * The string representation of absolute percent in full format
     */
    override fun internalToString(): String {
        // Debug output reuses formatFull with the default locale, so it can differ between
        // devices.
        return formatDebugSingle(this, DebugRepresentation.Compact, formatFull())
    }

    /**
     * Format absolute percent
     */
    override fun format(formatter: Formatter<in AbsolutePercent>): String = formatter.format(this)

    override fun compareTo(other: AbsolutePercent): Int {
        if(this === other) {
            return 0
        }

        return value.toDouble().compareTo(other.value.toDouble())
    }

    operator fun plus(addend: AbsolutePercent): AbsolutePercent {
        // Sums and differences are clamped, not rejected: 70 + 50 gives 100 and 20 - 50 gives 0.
        return AbsolutePercent((value.toDouble() + addend.value.toDouble()).coerceAtLeast(0.0).coerceAtMost(100.0))
    }

    operator fun minus(subtrahend: AbsolutePercent): AbsolutePercent {
        return AbsolutePercent((value.toDouble() - subtrahend.value.toDouble()).coerceAtLeast(0.0).coerceAtMost(100.0))
    }

    operator fun times(multiplier: Number): AbsolutePercent {
        // A negative multiplier clamps to 0; multiplying 40 by 3 gives 100.
        return AbsolutePercent((value.toDouble() * multiplier.toDouble()).coerceAtLeast(0.0).coerceAtMost(100.0))
    }

    operator fun div(multiplier: Number): AbsolutePercent {
        // A positive value divided by zero becomes positive infinity in double arithmetic, which
        // clamps to 100.
        return AbsolutePercent((value.toDouble() / multiplier.toDouble()).coerceAtLeast(0.0).coerceAtMost(100.0))
    }

    companion object {

        /**
         * Minimum absolute percent
         */
        val minimum: AbsolutePercent = AbsolutePercent(0.0)

        /**
         * Maximum absolute percent
         */
        val maximum: AbsolutePercent = AbsolutePercent(100.0)

        /**
         * Create absolute percent of the given value
         */
        fun of(value: Number): AbsolutePercent {
            // Rejects values outside 0..100 before construction, so, unlike the operators, of(150)
            // fails the contract instead of clamping.
            ImmutableContractsBuilder.start
                .value(value.toDouble())
                .mustBeInRange { 0.0..100.0 }
                .build()
                .assert()

            // Stores the value converted to Double, so each instance built here holds a Double
            // whatever Number type was passed in.
            val percent = AbsolutePercent(value.toDouble())

            ImmutableContractsBuilder.empty
                .build()
                .assert()

            return percent
        }

    }

}
