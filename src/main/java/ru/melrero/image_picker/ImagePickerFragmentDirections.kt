/*
 * Provides navigation directions for the image picker by passing calls straight to the shared
 * MainNavigationDirections.
 */
package ru.melrero.image_picker

import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections

/**
 * The private constructor blocks instances, so callers use only the companion functions.
 */
class ImagePickerFragmentDirections private constructor() {

	companion object {

		fun toPublicProfileFragment(): NavDirections {
			return MainNavigationDirections.toPublicProfileFragment()
		}

		fun actionToPublicProfile(): NavDirections {
			return MainNavigationDirections.actionToPublicProfile()
		}
	}
}
