/*
 * Models a color that may be a fixed value, a state list, a color resource or a theme attribute,
 * resolved against a Context only when asked. Each subtype answers both as a single Color and as a
 * ColorStateList, so callers can use either form without knowing the source. The companion
 * factories choose the subtype from the kind of argument.
 */
package common.library.android.color

import android.content.Context
import android.content.res.ColorStateList
import common.library.android.getSupportColor
import common.library.android.getSupportColorStateList
import common.library.android.resolveColor
import common.library.android.resolveColorStateList
import common.library.core.color.Color
import common.library.core.color.argb

sealed class RColor {

    abstract fun asColor(context: Context): Color?
    abstract fun asColorStateList(context: Context): ColorStateList?

    class Value(val value: Color) : RColor() {
        override fun asColor(context: Context) = value
        // A fixed color becomes a state list with that one color for every state, converted to Int
        // as the platform API takes it.
        override fun asColorStateList(context: Context) = ColorStateList.valueOf(value.toArgb().toInt())
    }

    class StateList(val value: ColorStateList) : RColor() {
        /**
         * Only the default color of the list is returned, so colors for specific states are
         * dropped.
         */
        override fun asColor(context: Context) = value.defaultColor.argb
        override fun asColorStateList(context: Context) = value
    }

    class Res(val value: Int) : RColor() {
        override fun asColor(context: Context) = context.getSupportColor(value).argb
        override fun asColorStateList(context: Context) = context.getSupportColorStateList(value)
    }

    class Attr(val value: Int) : RColor() {
        // Null when the attribute does not resolve to a color.
        override fun asColor(context: Context) = context.resolveColor(value)?.argb
        override fun asColorStateList(context: Context) = context.resolveColorStateList(value)
    }

    companion object {

        fun color(color: Color): RColor = Value(color)

        fun color(color: ColorStateList): RColor = StateList(color)

        fun res(colorId: Int): RColor = Res(colorId)

        fun attr(attrId: Int): RColor = Attr(attrId)
    }
}
