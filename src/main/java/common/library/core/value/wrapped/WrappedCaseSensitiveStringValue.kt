/*
 * Base for value objects wrapping a string that compare exactly, character for character, and
 * expose the string through asString.
 */
package common.library.core.value.wrapped

import common.library.core.string.Stringable

abstract class WrappedCaseSensitiveStringValue<Self : WrappedCaseSensitiveStringValue<Self>>(
        value: String
) : WrappedCompatValue<String, Self>(value),
        Stringable {
    final override fun internalEquals(other: Self) =
            value.equals(other.value)

    final override fun internalHashCode() =
            value.hashCode()

    final override fun asString() = unwrap()
}
