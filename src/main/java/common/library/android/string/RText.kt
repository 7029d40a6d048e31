/*
 * Text counterpart of RString that resolves to a CharSequence, so styled resource text keeps its
 * spans; each subclass also maps to the matching RString kind through withoutSpans, which carries
 * no format args.
 */
package common.library.android.string

import android.content.Context

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

import common.library.android.resolveText

/**
 * Text taken from a string resource, a theme attribute or a raw [CharSequence],
 * keeping its spans; [withoutSpans] gives the plain [RString] counterpart.
 */
public sealed class RText {
    public companion object {
        public fun text(text: CharSequence): RText = Value(text)
        public fun res(@StringRes stringId: Int): RText = Res(stringId)
        public fun attr(@AttrRes attrId: Int): RText = Attr(attrId)
    }
    public class Res(val value: Int) : RText() {
        override fun withoutSpans(): RString = RString.res(value, null)
        /**
         * getText returns the resource as styled text rather than a plain String.
         */
        override fun asText(context: Context): CharSequence = context.getText(value)
    }
    public class Attr(val value: Int) : RText() {
        override fun withoutSpans(): RString = RString.attr(value, null)
        override fun asText(context: Context): CharSequence = context.resolveText(value)
    }
    public class Value(val value: CharSequence) : RText() {
        /**
         * toString on the CharSequence drops any spans, leaving only the characters as a raw
         * RString value.
         */
        override fun withoutSpans(): RString = RString.string(value.toString(), null)
        override fun asText(context: Context): CharSequence = value
    }

    public abstract fun asText(context: Context): CharSequence
    public abstract fun withoutSpans(): RString
}
