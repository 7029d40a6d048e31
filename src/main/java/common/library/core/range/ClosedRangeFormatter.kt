/*
 * Joins the formatted start, the separator and the formatted inclusive end; e.g. 1..5 with
 * separator " - " and a plain number formatter gives "1 - 5".
 */
package common.library.core.range

import common.library.core.format.Formatter

class ClosedRangeFormatter<Limit : Comparable<Limit>>(
	limitFormatter: Formatter<in Limit>,
	val separator: String,
) : Formatter<ClosedRange<Limit>> {
	@Suppress("UNCHECKED_CAST")
	val limitFormatter : Formatter<Limit> = limitFormatter as Formatter<Limit>

	override fun format(data: ClosedRange<Limit>): String =
		limitFormatter.format(data.start) + separator + limitFormatter.format(data.endInclusive)
}
