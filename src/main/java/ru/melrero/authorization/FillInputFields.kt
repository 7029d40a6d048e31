/*
 * Writes the email and password held by an input state into the fragment's email and password text
 * fields, one field each.
 */
package ru.melrero.authorization

class FillInputFields(
    private val fragment: AuthorizationFragment
) : suspend (AuthorizationState.Input) -> Unit {
    override suspend operator fun invoke(input: AuthorizationState.Input) {
        fragment.binding.authorizationEmail.setText(input.email.tryGetValue().orNull())
        fragment.binding.authorizationPassword.setText(input.password.tryGetValue().orNull())
    }
}
