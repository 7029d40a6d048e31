/*
 * Named character constants. Several names are aliases of the same value, such as nbsp for
 * nonBreakingSpace, lf for lineFeed and period for fullStop.
 */
package common.library.core

object Characters {
    const val asterisk = '*'
    const val comma = ','
    const val colon = ':'
    const val dollarSign = '$'
    const val exclamationMark = '!'
    const val fullStop = '.'
    const val infinity = '∞'
    const val nul = '\u0000'
    const val percentSign = '%'
    const val plus = '+'
    const val space = ' '

    const val lineFeed = '\n'

    const val nonBreakingSpace = '\u00A0'

    const val nbsp = nonBreakingSpace

    const val lf = lineFeed

    const val nullCharacter = nul

    const val period = fullStop

    const val rubleSign = '\u20BD'

    const val star = '★'
}
