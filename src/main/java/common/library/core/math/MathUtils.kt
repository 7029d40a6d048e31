/*
 * Divisibility predicates for Int and Long, plus digit extraction using an integer power.
 */
package common.library.core.math

/**
 * The receiver is the divisor: 3 divides 9 computes 9 % 3 == 0, which is true. A zero receiver
 * throws ArithmeticException.
 */
infix fun Int.divides(numerator: Int) =
    (numerator % this) == 0

infix fun Int.notDivides(numerator: Int) =
    !this.divides(numerator)

/**
 * Swaps the operands, so 9 divisibleBy 3 becomes 3.divides(9).
 */
infix fun Int.divisibleBy(denominator: Int) =
    denominator.divides(this)

infix fun Int.notDivisibleBy(denominator: Int) =
    !this.divisibleBy(denominator)

infix fun Long.divides(numerator: Long) =
    (numerator % this) == 0L

infix fun Long.notDivides(numerator: Long) =
    !this.divides(numerator)

infix fun Long.divisibleBy(denominator: Long) =
    denominator.divides(this)

infix fun Long.notDivisibleBy(denominator: Long) =
    !this.divisibleBy(denominator)

// Digit at the given position, counted from the least significant one.
fun Long.digitAt(index: Int, radix: Long = 10) =
    ((this / radix.pow(index)) % radix).toInt()

/**
 * Repeated multiplication, so a power of 0 or below gives 1 and overflow wraps. In digitAt,
 * 1234.digitAt(1) uses 10.pow(1) = 10, then 1234 / 10 = 123 and 123 % 10 = 3.
 */
fun Long.pow(power: Int): Long {
    var result = 1L
    repeat(power) { result *= this }
    return result
}
