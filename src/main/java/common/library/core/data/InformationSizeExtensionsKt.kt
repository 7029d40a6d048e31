/*
 * Adds unit readings, locale-aware formatting and arithmetic operators to InformationSize. Unit
 * properties call measureIn with a fixed unit. Formatters pick the matching
 * InformationSizeFormatter. Operators run inside the normed space obtained from the companion, so
 * the arithmetic here follows InformationSizeContext.
 */
@file:JvmName("InformationSizeExtensionsKt")

package common.library.core.data

import java.math.BigDecimal
import java.util.Locale

val InformationSize.bytes: BigDecimal
    get() =
        measureIn(InformationSizeUnit.byte)

val InformationSize.kilobytes: BigDecimal
    get() =
        measureIn(InformationSizeUnit.kilobyte)

val InformationSize.megabytes: BigDecimal
    get() =
        measureIn(InformationSizeUnit.megabyte)

val InformationSize.bits: BigDecimal
    get() =
        measureIn(InformationSizeUnit.bit)

val InformationSize.kilobits: BigDecimal
    get() =
        measureIn(InformationSizeUnit.kilobit)

val InformationSize.megabits: BigDecimal
    get() =
        measureIn(InformationSizeUnit.megabit)

/**
 * The default locale is read on each call, because Kotlin evaluates default arguments per
 * invocation.
 */
fun InformationSize.formatByte(
    locale: Locale =
        Locale.getDefault()
) =
    InformationSizeFormatter
        .byte(locale)
        .format(this)

fun InformationSize.formatKilobyte(
    locale: Locale =
        Locale.getDefault()
) =
    InformationSizeFormatter
        .kilobyte(locale)
        .format(this)

fun InformationSize.formatMegabyte(
    locale: Locale =
        Locale.getDefault()
) =
    InformationSizeFormatter
        .megabyte(locale)
        .format(this)

fun InformationSize.formatBit(
    locale: Locale =
        Locale.getDefault()
) =
    InformationSizeFormatter
        .bit(locale)
        .format(this)

fun InformationSize.formatKilobit(
    locale: Locale =
        Locale.getDefault()
) =
    InformationSizeFormatter
        .kilobit(locale)
        .format(this)

fun InformationSize.formatMegabit(
    locale: Locale =
        Locale.getDefault()
) =
    InformationSizeFormatter
        .megabit(locale)
        .format(this)

fun InformationSize.formatGigabit(
    locale: Locale =
        Locale.getDefault()
) =
    InformationSizeFormatter
        .gigabit(locale)
        .format(this)

/**
 * Inside run the implicit receiver is the space, so the labeled this names the size operand for
 * the space's operator.
 */
operator fun InformationSize.unaryPlus()
        : InformationSize =
    InformationSize
        .normedSpace()
        .run { +this@unaryPlus }

operator fun InformationSize.unaryMinus()
        : InformationSize =
    InformationSize
        .normedSpace()
        .run { -this@unaryMinus }

operator fun InformationSize.plus(
    addend: InformationSize
) : InformationSize =
    InformationSize
        .normedSpace()
        .run { this@plus.add(addend) }

operator fun InformationSize.minus(
    addend: InformationSize
) : InformationSize =
    InformationSize
        .normedSpace()
        .run { this@minus - addend }

operator fun InformationSize.times(
    multiplier: BigDecimal
) : InformationSize =
    InformationSize
        .normedSpace()
        .run { this@times * multiplier }

/**
 * Goes through Double, so a Long above 2^53 loses precision. BigDecimal(Double) also keeps the
 * binary value exactly: 0.1 becomes 0.1000000000000000055511151231257827021181583404541015625.
 */
operator fun InformationSize.times(
    multiplier: Number
) =
    times(BigDecimal(multiplier.toDouble()))

/**
 * Swaps the operands so the scalar can come first, as in BigDecimal.TEN * size.
 */
operator fun BigDecimal.times(
    target: InformationSize
) =
    target.times(this)

/**
 * Uses the same Double conversion as the Number overload above, with the scalar first.
 */
operator fun Number.times(
    target: InformationSize
) =
    target.times(BigDecimal(toDouble()))
