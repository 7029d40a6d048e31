/*
 * Collects the view model's additional-expanded state and passes every value to a new
 * AdditionalVisibilityCollector for the same fragment.
 */
package ru.melrero.main.profile_edit

internal class AdditionalExpandedObserver(
    private val fragment: ProfileEditFragment,
) {
    suspend fun observe() {
        fragment.viewModel.isAdditionalExpandedState.collect(
            AdditionalVisibilityCollector(fragment)
        )
    }
}
