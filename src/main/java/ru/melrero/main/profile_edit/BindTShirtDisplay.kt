/*
 * Routes T-shirt size display values through TShirtDisplayCollector into the fragment's field.
 */
package ru.melrero.main.profile_edit

internal suspend fun bindTShirtDisplay(fragment: ProfileEditFragment) {
    fragment.viewModel.tShirtPickerControl.displayValue.collect(
        TShirtDisplayCollector(fragment)
    )
}
