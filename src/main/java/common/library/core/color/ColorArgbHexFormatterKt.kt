/*
 * Extension shortcuts that format, parse and validate Argb hex strings directly from Argb and its
 * companion, each forwarding to ColorArgbHexFormatter.
 */
@file:JvmName("ColorArgbHexFormatterKt")

package common.library.core.color

import androidx.compose.runtime.Stable
import arrow.core.Validated
import common.library.core.color.Color.Argb

@Stable
fun Argb.formatHex(): String = ColorArgbHexFormatter.format(this)

@Stable
fun Argb.Companion.parseHex(source: CharSequence?): Validated<ColorArgbHexFormatter.Error, Argb> =
    ColorArgbHexFormatter.parse(source)

@Stable
fun Argb.Companion.validateHex(data: CharSequence?): ColorArgbHexFormatter.Error? =
    ColorArgbHexFormatter.validate(data)
