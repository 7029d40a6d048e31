/*
 * Contract for objects that render themselves to text through a caller-supplied Formatter.
 */
package common.library.core.format

interface Formattable<Data> {
    fun format(formatter: Formatter<in Data>): String
}
