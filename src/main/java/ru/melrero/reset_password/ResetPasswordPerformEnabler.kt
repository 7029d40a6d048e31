/*
 * Sets the enabled flag of the fragment's reset-password perform view to the given value.
 */
package ru.melrero.reset_password

internal class ResetPasswordPerformEnabler(
    private val fragment: ResetPasswordFragment
) {

    suspend operator fun invoke(enabled: Boolean) {
        fragment.binding.resetPasswordPerform.isEnabled = enabled
    }
}
