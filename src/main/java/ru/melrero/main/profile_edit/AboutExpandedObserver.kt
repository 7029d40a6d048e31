/*
 * Collects the view model's about-expanded state and passes every value to a new
 * AboutVisibilityCollector for the same fragment.
 */
package ru.melrero.main.profile_edit

internal class AboutExpandedObserver(
    private val fragment: ProfileEditFragment,
) {
    suspend fun observe() {
        fragment.viewModel.isAboutExpandedState.collect(
            AboutVisibilityCollector(fragment)
        )
    }
}
