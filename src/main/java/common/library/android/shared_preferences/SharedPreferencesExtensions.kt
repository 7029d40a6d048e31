/*
 * Offers a prefix-scoped view of a SharedPreferences by wrapping it in a
 * SharedPreferencesPrefixDecorator.
 */
package common.library.android.shared_preferences

import android.content.SharedPreferences

public fun SharedPreferences.withPrefix(prefix: String): SharedPreferences =
    SharedPreferencesPrefixDecorator(this, prefix)
