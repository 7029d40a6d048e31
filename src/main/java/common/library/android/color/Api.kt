/*
 * Wraps a core Color as a fixed-value RColor through an extension property.
 */
package common.library.android.color

import common.library.core.color.Color

val Color.r get() = RColor.color(this)
