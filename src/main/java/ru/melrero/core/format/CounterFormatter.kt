/*
 * Prefixes a count with a plus sign and a space, e.g. 3 becomes + 3.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter

class CounterFormatter : Formatter<Int> {
    override fun format(data: Int): String {
        return "+ ${data}"
    }
}
