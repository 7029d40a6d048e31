/*
 * Models an amount of data as a BigDecimal paired with the unit it was created in, with no
 * conversion on creation. Conversion to other units goes through the target unit's convertFrom.
 * Ordering goes through compare, run in the companion's context, and equality reuses that
 * ordering, so it follows compareTo rather than the stored value and unit. The hash is taken from
 * bytes after normalizing its scale.
 */
package common.library.core.data

import common.library.core.EqualityComparable
import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.lazyGet
import common.library.core.math.measurement.Measurable
import common.library.core.value.core.AbstractValue
import java.math.BigDecimal

class InformationSize private constructor(
    private val value: BigDecimal,
    private val unit: InformationSizeUnit
) : AbstractValue<InformationSize>(),
    Measurable<BigDecimal, InformationSizeUnit>,
    Comparable<InformationSize>,
    EqualityComparable<InformationSize?>,
    Formattable<InformationSize> {

    /**
     * stripTrailingZeros is needed because BigDecimal.hashCode depends on scale: 1.0 and 1.00
     * would otherwise hash differently, even though equality here goes through compareTo.
     */
    private val hashCode by lazyGet { bytes.stripTrailingZeros().hashCode() }

    /**
     * Converts from the stored unit to the requested one; the stored value itself never changes.
     */
    override fun measureIn(unit: InformationSizeUnit): BigDecimal {
        return unit.convertFrom(value, this.unit)
    }

    override fun format(formatter: Formatter<in InformationSize>): String {
        return formatter.format(this)
    }

    override fun compareTo(other: InformationSize): Int {
        return Companion.context().run { this@InformationSize.compare(other) }
    }

    /**
     * Equal when compareTo gives zero, so two sizes can be equal even when their stored value and
     * unit differ; internalHashCode must stay consistent with this.
     */
    override fun internalEquals(other: InformationSize): Boolean {
        return this.compareTo(other) == 0
    }

    override fun internalHashCode(): Int {
        return this.hashCode
    }

    override fun internalToString(): String {
        return formatDebugSingle(
            DebugRepresentation.Compact,
            "${formatByte()} (${formatBit()})"
        )
    }

    companion object {
        /**
         * Performs no checks on the value; each named factory below only fixes the unit.
         */
        fun create(value: BigDecimal, unit: InformationSizeUnit): InformationSize {
            return InformationSize(value, unit)
        }

        fun bytes(value: BigDecimal): InformationSize {
            return create(value, InformationSizeUnit.byte)
        }

        fun kilobytes(value: BigDecimal): InformationSize {
            return create(value, InformationSizeUnit.kilobyte)
        }

        fun megabytes(value: BigDecimal): InformationSize {
            return create(value, InformationSizeUnit.megabyte)
        }

        fun gigabytes(value: BigDecimal): InformationSize {
            return create(value, InformationSizeUnit.gigabyte)
        }

        fun bits(value: BigDecimal): InformationSize {
            return create(value, InformationSizeUnit.bit)
        }

        fun kilobits(value: BigDecimal): InformationSize {
            return create(value, InformationSizeUnit.kilobit)
        }

        fun megabits(value: BigDecimal): InformationSize {
            return create(value, InformationSizeUnit.megabit)
        }

        fun gigabits(value: BigDecimal): InformationSize {
            return create(value, InformationSizeUnit.gigabit)
        }

        val zero by lazyGet { bytes(BigDecimal.ZERO) }
        val byte by lazyGet { bytes(BigDecimal.ONE) }
        val kilobyte by lazyGet { kilobytes(BigDecimal.ONE) }
        val megabyte by lazyGet { megabytes(BigDecimal.ONE) }
        val gigabyte by lazyGet { gigabytes(BigDecimal.ONE) }
        val bit by lazyGet { bits(BigDecimal.ONE) }
        val kilobit by lazyGet { kilobits(BigDecimal.ONE) }
        val megabit by lazyGet { megabits(BigDecimal.ONE) }
        val gigabit by lazyGet { gigabits(BigDecimal.ONE) }
    }
}
