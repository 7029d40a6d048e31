/*
 * Returns ColorArgbHexAdapter and ColorRgbHexAdapter as the Gson adapters for Color.Argb and
 * Color.Rgb.
 */
package common.library.serialization.gson.adapter

import common.library.core.color.Color

fun Color.Argb.Companion.gsonAsHexAdapter(): JsonAdapter<Color.Argb> = ColorArgbHexAdapter

fun Color.Rgb.Companion.gsonAsHexAdapter(): JsonAdapter<Color.Rgb> = ColorRgbHexAdapter
