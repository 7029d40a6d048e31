/*
 * Sets whether the fragment's newPasswordPerform view is enabled from the given Boolean.
 */
package ru.melrero.reset_password

/**
 * Обработчик возможности подтверждения нового пароля.
 */
internal class NewPasswordPerformToggle(
    private val fragment: NewPasswordFragment
) {

    suspend fun handle(enabled: Boolean) {
        fragment.binding.newPasswordPerform.isEnabled = enabled
    }

}
