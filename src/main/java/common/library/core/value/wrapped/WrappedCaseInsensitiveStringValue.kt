/*
 * Base for value objects wrapping a string, where equality ignores letter case and the hash code
 * is kept consistent with that equality.
 */
package common.library.core.value.wrapped

import common.library.core.string.Stringable

import java.util.Locale

abstract class WrappedCaseInsensitiveStringValue<Self : WrappedCaseInsensitiveStringValue<Self>>(
        value: String
) : WrappedCompatValue<String, Self>(value),
        Stringable {
    final override fun internalEquals(other: Self) =
            value.equals(other.value, ignoreCase = true)

    /**
     * Uppercasing with Locale.ROOT makes "abc" and "ABC" hash alike, whatever the default locale
     * is.
     */
    final override fun internalHashCode() =
            value.uppercase(Locale.ROOT).hashCode()

    final override fun asString() = unwrap()
}
