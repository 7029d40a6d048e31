package common.library.core.data

import java.math.BigDecimal

/**
 * BigDecimal(Double) keeps the double's exact binary value. So 0.1.byte holds
 * 0.1000000000000000055511151231257827…, and Long values above 2^53 lose precision. NaN or
 * infinity throws NumberFormatException.
 */
public val Number.byte: InformationSize
    get() = InformationSize.bytes(BigDecimal(toDouble()))

public val Number.kilobyte: InformationSize
    get() = InformationSize.kilobytes(BigDecimal(toDouble()))

public val Number.megabyte: InformationSize
    get() = InformationSize.megabytes(BigDecimal(toDouble()))

public val Number.gigabyte: InformationSize
    get() = InformationSize.gigabytes(BigDecimal(toDouble()))


/**
 * BigDecimal receivers keep their exact value and scale; use them when precision matters.
 */
public val BigDecimal.byte: InformationSize
    get() = InformationSize.bytes(this)

public val BigDecimal.kilobyte: InformationSize
    get() = InformationSize.kilobytes(this)

public val BigDecimal.megabyte: InformationSize
    get() = InformationSize.megabytes(this)

public val BigDecimal.gigabyte: InformationSize
    get() = InformationSize.gigabytes(this)


/**
 * These receiverless properties share names with the extensions; `byte` alone resolves here, while
 * `5.byte` resolves to the extension.
 */
public val byte: InformationSize
    get() = InformationSize.byte

public val kilobyte: InformationSize
    get() = InformationSize.kilobyte

public val megabyte: InformationSize
    get() = InformationSize.megabyte

public val gigabyte: InformationSize
    get() = InformationSize.gigabyte

/**
 * The bit extensions go through the same double conversion, with the same precision limits as the
 * byte ones.
 */
public val Number.bit: InformationSize
    get() = InformationSize.bits(BigDecimal(toDouble()))

public val Number.kilobit: InformationSize
    get() = InformationSize.kilobits(BigDecimal(toDouble()))

public val Number.megabit: InformationSize
    get() = InformationSize.megabits(BigDecimal(toDouble()))

public val Number.gigabit: InformationSize
    get() = InformationSize.gigabits(BigDecimal(toDouble()))


public val BigDecimal.bit: InformationSize
    get() = InformationSize.bits(this)

public val BigDecimal.kilobit: InformationSize
    get() = InformationSize.kilobits(this)

public val BigDecimal.megabit: InformationSize
    get() = InformationSize.megabits(this)

public val BigDecimal.gigabit: InformationSize
    get() = InformationSize.gigabits(this)


public val bit: InformationSize
    get() = InformationSize.bit

public val kilobit: InformationSize
    get() = InformationSize.kilobit

public val megabit: InformationSize
    get() = InformationSize.megabit

public val gigabit: InformationSize
    get() = InformationSize.gigabit
