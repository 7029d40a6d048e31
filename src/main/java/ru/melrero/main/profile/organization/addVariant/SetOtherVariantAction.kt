/*
 * Stores the typed other-variant text, null allowed, on Input states only.
 */
package ru.melrero.main.profile.organization.addVariant

internal fun setOtherVariantAction(result: Any?, other: String?) = (result as? AddVariantState.Input)
    ?.inputOtherVariant(other)
    ?: result
