/*
 * Clears the other-variant text on an Input state, and any other state passes through.
 */
package ru.melrero.main.profile.organization.addVariant

internal fun clearOtherVariantAction(result: Any?) = (result as? AddVariantState.Input)
    ?.inputOtherVariant(null)
    ?: result
