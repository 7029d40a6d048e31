/*
 * Passes an Input state to the fragment's create, suspending until that call returns.
 */
package ru.melrero.main.profile.organization.addVariant

internal suspend fun AddVariantFragment.createWithInput(input: AddVariantState.Input) {
    this.create(input)
}
