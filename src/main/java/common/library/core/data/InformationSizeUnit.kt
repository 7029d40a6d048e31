/*
 * Models an information unit as a metric prefix plus a base of bit or byte, with BigDecimal
 * conversion between any two units. convertTo first hands the prefix rescaling to
 * MetricPrefix.convertFrom with the target's prefix. It then applies the base change toward the
 * target through this unit's toBit or toByte. The companion holds shared instances for no prefix,
 * kilo, mega and giga of each base.
 */
package common.library.core.data

import common.library.core.MetricPrefix
import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.math.measurement.MeasurementUnit
import java.math.BigDecimal

@Suppress("FunctionName")
public sealed class InformationSizeUnit
    private constructor(public val metricPrefix: MetricPrefix) :
    MeasurementUnit<BigDecimal, InformationSizeUnit>,
    Formattable<InformationSizeUnit> {

    public class Byte(metricPrefix: MetricPrefix) : InformationSizeUnit(metricPrefix) {

        override fun toBit(value: BigDecimal): BigDecimal = value.multiply(bitsPetByte)

        override fun toByte(value: BigDecimal): BigDecimal = value
    }

    public class Bit(metricPrefix: MetricPrefix) : InformationSizeUnit(metricPrefix) {

        override fun toBit(value: BigDecimal): BigDecimal = value

        /**
         * BigDecimal.divide with no MathContext throws when the quotient does not terminate.
         * Dividing by 8 always terminates, so 12 bits gives exactly 1.5 bytes.
         */
        override fun toByte(value: BigDecimal): BigDecimal = value.divide(bitsPetByte)
    }

    public abstract fun toBit(value: BigDecimal): BigDecimal

    public abstract fun toByte(value: BigDecimal): BigDecimal

    // Despite its name, bitValue is still in this unit's base; only the prefix has changed. The
    // when over the sealed class is exhaustive, so adding a subclass forces this branch to be
    // updated.
    override fun convertTo(value: BigDecimal, unit: InformationSizeUnit): BigDecimal {
        val bitValue = metricPrefix.convertFrom(value, unit.metricPrefix)
        return when (unit) {
            is Bit -> toBit(bitValue)
            is Byte -> toByte(bitValue)
        }
    }

    public override fun format(formatter: Formatter<in InformationSizeUnit>): String {
        return formatter.format(this)
    }

    override fun self(): InformationSizeUnit {
        return this
    }

    public companion object {

        /**
         * Eight bits per byte, shared by Byte.toBit and Bit.toByte.
         */
        private val bitsPetByte: BigDecimal = BigDecimal(8)

        public val byte: Byte = Byte(MetricPrefix.None)
        public val kilobyte: Byte = Byte(MetricPrefix.Kilo)
        public val megabyte: Byte = Byte(MetricPrefix.Mega)
        public val gigabyte: Byte = Byte(MetricPrefix.Giga)

        public val bit: Bit = Bit(MetricPrefix.None)
        public val kilobit: Bit = Bit(MetricPrefix.Kilo)
        public val megabit: Bit = Bit(MetricPrefix.Mega)
        public val gigabit: Bit = Bit(MetricPrefix.Giga)
    }
}
