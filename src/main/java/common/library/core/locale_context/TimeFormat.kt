/*
 * Contract for rendering a time value as localized full time text.
 */
package common.library.core.locale_context

import java.time.temporal.TemporalAccessor

interface TimeFormat {
    fun full(target: TemporalAccessor): String
}
