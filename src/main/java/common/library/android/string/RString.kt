/*
 * Models a lazily resolved string whose source is a string resource, a theme attribute or a raw
 * format pattern, each case a subclass that stores optional format args. Callers build instances
 * through the companion factories, then call asString with a Context; it merges stored and
 * call-site args and hands them to the subclass's internalFormat. Equality, hashing and ordering
 * compare the kind, the source value and the stored args, and toString gives a debug form through
 * DebugRepresentable.
 */
package common.library.android.string

import android.content.Context

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import common.library.android.locale
import common.library.android.resolveString
import common.library.core.EqualityComparable
import common.library.core.debug.DebugRepresentable
import common.library.core.debug.DebugRepresentation
import common.library.core.debug.formatDebugSingle

import java.util.Objects

import kotlinx.collections.immutable.PersistentList

/**
 * String taken from a string resource, a theme attribute or a raw value,
 * with optional format args that are applied when it is resolved.
 */
public sealed class RString : EqualityComparable<RString?>, Comparable<RString>, DebugRepresentable {

    @Suppress("FunctionName")
    public companion object {
        public fun string(string: String, formatArgs: PersistentList<Any?>?): RString =
            Value(string, formatArgs)

        public fun res(@StringRes stringId: Int, formatArgs: PersistentList<Any?>?): RString =
            Res(stringId, formatArgs)

        public fun attr(@AttrRes attrId: Int, formatArgs: PersistentList<Any?>?): RString =
            Attr(attrId, formatArgs)
    }

    public class Res(val value: Int, override val internalFormatArgs: PersistentList<Any?>?) :
        RString() {

        override val toStringValue: String
            get() = value.toString()

        /**
         * Delegates formatting to the resource lookup, which uses the resource's own string as the
         * pattern.
         */
        override fun internalFormat(context: Context, formatArgs: Array<out Any?>): String? =
            context.getString(value, *formatArgs)

        override fun equalTo(other: RString?): Boolean =
            other is Res && value == other.value && internalFormatArgs == other.internalFormatArgs

        /**
         * The class object is hashed together with the id, so a Res and an Attr sharing the same
         * number usually hash differently.
         */
        override fun hashCode(): Int = Objects.hash(Res::class, value, internalFormatArgs)
    }

    public class Attr(val value: Int, override val internalFormatArgs: PersistentList<Any?>?) :
        RString() {

        override val toStringValue: String
            get() = value.toString()

        override fun internalFormat(context: Context, formatArgs: Array<out Any?>): String? {
            // When resolveString yields null, no formatting happens and the null passes up through
            // asString.
            val stringFormat = context.resolveString(value)
            return stringFormat?.let { String.format(context.locale, stringFormat, *formatArgs) }
        }

        override fun equalTo(other: RString?): Boolean =
            other is Attr && value == other.value && internalFormatArgs == other.internalFormatArgs

        override fun hashCode(): Int = Objects.hash(Attr::class, value, internalFormatArgs)
    }

    public class Value(val value: String, override val internalFormatArgs: PersistentList<Any?>?) :
        RString() {

        override val toStringValue: String
            get() = value

        /**
         * The raw value is always used as a format pattern in the context's locale, even when no
         * args are given.
         */
        override fun internalFormat(context: Context, formatArgs: Array<out Any?>): String =
            String.format(context.locale, value, *formatArgs)

        override fun equalTo(other: RString?): Boolean =
            other is Value && value == other.value && internalFormatArgs == other.internalFormatArgs

        override fun hashCode(): Int = Objects.hash(Value::class, value, internalFormatArgs)
    }
    protected abstract val internalFormatArgs: PersistentList<Any?>?
    protected abstract val toStringValue: String
    protected abstract fun internalFormat(context: Context, formatArgs: Array<out Any?>): String?
    public fun asString(context: Context, vararg formatArgs: Any?): String? {
        // Stored args go first and call-site args after; e.g. "%1$s-%2$s".r("a").asString(ctx,
        // "b") formats with [a, b] and gives "a-b".
        val internalFormatArgs = internalFormatArgs
        return if (internalFormatArgs != null) {
            internalFormat(context, arrayOf(*internalFormatArgs.toTypedArray(), *formatArgs))
        } else {
            internalFormat(context, formatArgs)
        }
    }

    /**
     * Any non-RString, including null, makes the elvis return false before equalTo runs.
     */
    public final override fun equals(other: Any?): Boolean = this.let { it.equalTo(other as? RString ?: return false) }

    /**
     * Unequal values are ordered by their debug toString text, then by hashCode, so the ordering
     * follows the debug form, not the resolved text.
     */
    public final override fun compareTo(other: RString): Int =
        if (equalTo(other)) 0 else compareValuesBy(this, other, { it.toString() }, { it.hashCode() })

    final override fun toString(): String = toString(DebugRepresentation.Compact)

    override fun toString(representation: DebugRepresentation): String {
        val value = this.toStringValue
        val formatArgs = internalFormatArgs
        return if (formatArgs == null) this.formatDebugSingle(representation, "`$value` without format args")
        else this.formatDebugSingle(representation, "`$value` with format args `${formatArgs.joinToString(",")}`")
    }
}
