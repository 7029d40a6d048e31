/*
 * Stores the Editable's text, or null, as an Input state's description.
 */
package ru.melrero.main.profile.organization.addVariant

import android.text.Editable

internal fun setDescriptionAction(result: Any?, it: Editable?) = (result as? AddVariantState.Input)
    ?.inputDescription(it?.toString())
    ?: result
