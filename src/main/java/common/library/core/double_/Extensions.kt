package common.library.core.double_


/**
 * Rounded to one decimal place: 4.66 gives 4.7.
 */
fun Double.round(): Double = kotlin.math.round(this * 10) / 10
