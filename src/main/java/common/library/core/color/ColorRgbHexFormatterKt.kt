/*
 * Extension shortcuts that forward Color.Rgb hex formatting, parsing and validation to
 * ColorRgbHexFormatter, giving the same results and errors.
 */
@file:JvmName("ColorRgbHexFormatterKt")

package common.library.core.color

import arrow.core.Validated

fun Color.Rgb.formatHex() =
    ColorRgbHexFormatter.format(this)

fun Color.Rgb.Companion.parseHex(source: CharSequence?): Validated<ColorRgbHexFormatter.Error, Color.Rgb> =
    ColorRgbHexFormatter.parse(source)

fun Color.Rgb.Companion.validateHex(data: CharSequence?): ColorRgbHexFormatter.Error? =
    ColorRgbHexFormatter.validate(data)
