/*
 * Formats a PersonNameWithoutToggle with the same rules as the PersonName formatter. The style
 * puts the name or the surname first, and secondName is appended last. Each non-null part after
 * the first is preceded by one space, so null parts leave neither gaps nor leading spaces.
 */
package common.library.core

import arrow.core.Tuple2

import common.library.core.format.Formatter

public class FullPersonNameWithoutToggleFormatter(
    public val style: PersonNameStyle
) : Formatter<PersonNameWithoutToggle> {

    override fun format(data: PersonNameWithoutToggle): String {
        // For WesternOrder the name comes first, e.g. name "Anna" with surname "Smith" gives "Anna
        // Smith".
        val (first, second) = when (style) {
            PersonNameStyle.WesternOrder -> Tuple2(data.name, data.surname)
            PersonNameStyle.EasternOrder -> Tuple2(data.surname, data.name)
        }
        return buildString {
            first?.let { append(it) }
            second?.let {
                if (isNotEmpty()) append(' ')
                append(it)
            }
            data.secondName?.let {
                if (isNotEmpty()) append(' ')
                append(it)
            }
        }
    }
}
