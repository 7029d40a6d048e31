/*
 * Adapts a java.time DateTimeFormatter to the library's Formatter interface, so any
 * TemporalAccessor is formatted by delegating to that formatter.
 */
package common.library.core.time

import common.library.core.format.Formatter

import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

fun <Data> DateTimeFormatter.toFormatter(): Formatter<Data> where Data : TemporalAccessor =
    object : Formatter<Data> {
        override fun format(data: Data): String = this@toFormatter.format(data)
    }
