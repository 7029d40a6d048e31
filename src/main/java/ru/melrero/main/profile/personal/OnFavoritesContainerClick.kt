/*
 * Binds the favorites container through onThrottleClick so its handler calls
 * viewModel.onFavoritesClick.
 */
package ru.melrero.main.profile.personal

import common.library.android.widget.onThrottleClick

internal suspend fun PersonalProfileFragment.onFavoritesContainerClick() {
    binding.favoritesContainer.onThrottleClick {
        viewModel.onFavoritesClick()
    }
}
