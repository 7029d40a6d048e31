/*
 * Turns a float rating into display text.
 */
package ru.melrero.core.format

import common.library.core.format.Formatter

class RatingFormatter : Formatter<Float> {

    override fun format(data: Float): String {
        // For example, 4.0 shows as "4", while 4.25 shows with one decimal in the default locale.
        return if (data % 1 == 0f) {
            data.toInt().toString()
        } else {
            String.format("%.1f", data)
        }
    }

}
