/*
 * Lets any value format itself through a Formatter, and adapts a java.text.Format into a
 * Formatter.
 */
package common.library.core.format

import java.text.Format

fun <Data> Data.format(formatter: Formatter<in Data>): String = formatter.format(this)

fun <Data> Format.toFormatter(): Formatter<Data> = object : Formatter<Data> {
    override fun format(data: Data): String = this@toFormatter.format(data)
}
