/*
 * Lets a number come first: 2 * 30 percent gives 60 percent.
 */
package common.library.core.percent

operator fun Number.times(absolutePercent: AbsolutePercent): AbsolutePercent {
    return absolutePercent.times(this)
}
