/*
 * Handles a successful completion by moving the fragment's navigation controller up one
 * destination.
 */
package ru.melrero.reset_password

import androidx.navigation.fragment.findNavController

class NavigateUpOnSuccess(private val fragment: NewPasswordFragment) {

    suspend operator fun invoke(success: NewPasswordState.Completed.Success) {
        fragment.findNavController().navigateUp()
    }
}
