/*
 * Turns a checkbox value into a state reducer: Input states get the period-selecting flag, and
 * every other state passes through unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

class AddVariantPeriodSelection(
    private val isChecked: Boolean
) {
    operator fun invoke(state: AddVariantState): AddVariantState =
        when (state) {
            is AddVariantState.Input -> state.inputIsSelectingPeriod(isChecked)
            else -> state
        }
}
