package ru.melrero.reset_password

/**
 * Fills the email view with the email held by the input state.
 */
internal class ResetPasswordEmailUpdater(
    private val fragment: ResetPasswordFragment
) {

    /**
     * An absent email is passed as null, leaving the field empty.
     */
    suspend operator fun invoke(input: ResetPasswordState.Input) =
        fragment.binding.resetPasswordEmail
            .setText(input.email.tryGetValue().orNull())
}
