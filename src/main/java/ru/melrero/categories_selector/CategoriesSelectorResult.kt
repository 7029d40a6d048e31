/*
 * Acts on an optional message: None does nothing, while Some dismisses the fragment and then shows
 * the message.
 */
package ru.melrero.categories_selector

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import common.library.android.string.RString

internal suspend fun CategoriesSelectorFragment.handleResult(
    option: Option<RString>
) {
    when (option) {
        is None -> Unit
        is Some -> {
            val result = option.t

            dismiss()
            messageDisplay.showMessage(result)
        }
    }
}
