/*
 * Passes null as an Input state's selected variant, and other states return unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

internal fun selectNoVariantAction(result: Any?) = (result as? AddVariantState.Input)
    ?.inputSelectedVariant(null)
    ?: result
