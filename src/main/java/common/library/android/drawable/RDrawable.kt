/*
 * Describes where a drawable comes from: a held Drawable, a resource id or a theme attribute id.
 * The Drawable itself is only produced when asDrawable is given a Context. Each subclass defines
 * equalTo as the same subclass plus an equal value, and the base class builds equals, compareTo
 * and toString on that and on the debug text. Because hashCode mixes in the subclass's class, a
 * Res and an Attr holding the same int stay unequal and usually hash apart.
 */
package common.library.android.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.CheckResult
import androidx.annotation.DrawableRes
import common.library.android.getSupportDrawable
import common.library.android.resolveDrawable
import common.library.core.EqualityComparable
import common.library.core.debug.DebugRepresentable
import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle
import java.util.Objects

sealed class RDrawable : EqualityComparable<RDrawable?>, Comparable<RDrawable>, DebugRepresentable {
    /**
     * Value hands back its stored instance, while Res and Attr look the drawable up in the given
     * Context on each call.
     */
    @CheckResult
    abstract fun asDrawable(context: Context): Drawable

    /**
     * Because the type check accepts null, equals(null) reaches equalTo(null), and every subclass
     * answers that with false.
     */
    final override fun equals(other: Any?): Boolean = other is RDrawable? && equalTo(other)
    /**
     * Unequal values are ordered by their debug text (kind and value), then by hash, so they compare
     * opposite ways.
     */
    final override fun compareTo(other: RDrawable): Int =
        if (equalTo(other)) 0 else compareValuesBy(this, other, { it.toString() }, { it.hashCode() })
    final override fun toString(): String = toString(DebugRepresentation.Compact)

    companion object {
        @CheckResult
        fun color(drawable: Drawable): RDrawable = Value(drawable)

        @CheckResult
        fun res(@DrawableRes drawableId: Int): RDrawable = Res(drawableId)

        @CheckResult
        fun attr(attrId: Int): RDrawable = Attr(attrId)
    }

    class Value(val value: Drawable) : RDrawable() {
        override fun asDrawable(context: Context): Drawable = value
        override fun toString(representation: DebugRepresentation): String =
            formatDebugSingle(representation, value.toString())

        override fun equalTo(other: RDrawable?): Boolean = other is Value && value == other.value
        override fun hashCode(): Int = Objects.hash(Value::class, value)
    }

    class Res(@DrawableRes val value: Int) : RDrawable() {
        /**
         * The !! throws NullPointerException when the lookup returns null.
         */
        override fun asDrawable(context: Context): Drawable = context.getSupportDrawable(value)!!

        override fun toString(representation: DebugRepresentation): String =
            formatDebugSingle(representation, value.toString())

        override fun equalTo(other: RDrawable?): Boolean = other is Res && value == other.value
        override fun hashCode(): Int = Objects.hash(Res::class, value)
    }

    class Attr(val value: Int) : RDrawable() {
        /**
         * The result depends on the theme of the Context passed in.
         */
        override fun asDrawable(context: Context): Drawable = context.resolveDrawable(value)

        override fun toString(representation: DebugRepresentation): String =
            formatDebugSingle(representation, value.toString())

        override fun equalTo(other: RDrawable?): Boolean = other is Attr && value == other.value
        override fun hashCode(): Int = Objects.hash(Attr::class, value)
    }
}
