/*
 * Sends the fragment's state agent a transform that revalidates the current state against
 * validateState, casting its result to AddVariantState.
 */
package ru.melrero.main.profile.organization.addVariant

internal fun AddVariantFragment.validateInput(
    validateState: AddVariantState.Input
) = state.agent.send { input ->
    input.validateVariantState(validateState, this@validateInput) as AddVariantState
}
