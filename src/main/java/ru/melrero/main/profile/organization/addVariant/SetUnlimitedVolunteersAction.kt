/*
 * Passes the checkbox state to an Input state, and other states pass through unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

internal fun setUnlimitedVolunteersAction(result: Any?, isChecked: Boolean) = (result as? AddVariantState.Input)
    ?.inputIsUnlimitedVolunteers(isChecked)
    ?: result
