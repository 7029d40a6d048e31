/*
 * Represents SI prefixes as power-of-ten exponents and converts BigDecimal values between them.
 * Each toX method passes its target prefix to convertTo, with the receiver as the source prefix.
 * convertTo subtracts the target exponent from the source exponent. It multiplies by ten to that
 * power when the difference is positive and divides when it is negative, so converting to a
 * smaller prefix gives a larger number.
 */
package common.library.core

import common.library.core.format.Formattable
import common.library.core.format.Formatter
import common.library.core.math.measurement.MeasurementUnit
import java.math.BigDecimal

/**
 * power is the base-ten exponent of the prefix; None has exponent 0, which stands for the plain
 * unit.
 */
enum class MetricPrefix(val power: Int): MeasurementUnit<BigDecimal, MetricPrefix>, Formattable<MetricPrefix> {
  Yotta(24), Zetta(21), Exa(18), Peta(15),
  Tera(12), Giga(9), Mega(6), Kilo(3),
  Hecto(2), Deca(1), None(0), Deci(-1),
  Centi(-2), Milli(-3), Micro(-6), Nano(-9),
  Pico(-12), Femto(-15), Atto(-18),
  Zepto(-21), Yocto(-24);

  fun toYotta(value: BigDecimal): BigDecimal = convertTo(value, Yotta)
  fun toZetta(value: BigDecimal): BigDecimal = convertTo(value, Zetta)
  fun toExa(value: BigDecimal): BigDecimal = convertTo(value, Exa)
  fun toPeta(value: BigDecimal): BigDecimal = convertTo(value, Peta)
  fun toTera(value: BigDecimal): BigDecimal = convertTo(value, Tera)
  fun toGiga(value: BigDecimal): BigDecimal = convertTo(value, Giga)
  fun toMega(value: BigDecimal): BigDecimal = convertTo(value, Mega)
  fun toKilo(value: BigDecimal): BigDecimal = convertTo(value, Kilo)
  fun toHecto(value: BigDecimal): BigDecimal = convertTo(value, Hecto)
  fun toDeca(value: BigDecimal): BigDecimal = convertTo(value, Deca)
  fun toNone(value: BigDecimal): BigDecimal = convertTo(value, None)
  fun toDeci(value: BigDecimal): BigDecimal = convertTo(value, Deci)
  fun toCenti(value: BigDecimal): BigDecimal = convertTo(value, Centi)
  fun toMilli(value: BigDecimal): BigDecimal = convertTo(value, Milli)
  fun toMicro(value: BigDecimal): BigDecimal = convertTo(value, Micro)
  fun toNano(value: BigDecimal): BigDecimal = convertTo(value, Nano)
  fun toPico(value: BigDecimal): BigDecimal = convertTo(value, Pico)
  fun toFemto(value: BigDecimal): BigDecimal = convertTo(value, Femto)
  fun toAtto(value: BigDecimal): BigDecimal = convertTo(value, Atto)
  fun toZepto(value: BigDecimal): BigDecimal = convertTo(value, Zepto)
  fun toYocto(value: BigDecimal): BigDecimal = convertTo(value, Yocto)

  /**
   * Kilo.convertTo(5, None) has magnitude 3 − 0 = 3 and gives 5000. Milli.convertTo(5, Kilo) has
   * magnitude −3 − 3 = −6 and gives 0.000005. Dividing by a power of ten always yields a
   * terminating decimal, so the exact divide without a MathContext does not throw.
   */
  override fun convertTo(value: BigDecimal, unit: MetricPrefix): BigDecimal =
    when (val magnitude = power - unit.power) {
      0 -> value
      in 1..Int.MAX_VALUE -> value * BigDecimal.TEN.pow(magnitude)
      else -> value.divide(BigDecimal.TEN.pow(-magnitude))
    }

  override fun format(formatter: Formatter<in MetricPrefix>): String = formatter.format(this)

  override fun self(): MetricPrefix = this
}
