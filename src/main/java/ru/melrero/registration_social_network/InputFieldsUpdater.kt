/*
 * Copies the four editability flags from an Input state onto the name, surname, email and birthday
 * views, so fields the state locks cannot be edited.
 */
package ru.melrero.registration_social_network

class InputFieldsUpdater(private val fragment: SocialNetworkRegistrationFragment) {
    fun update(input: SocialNetworkRegistrationState.Input) {
        with(fragment){
            binding.socialNetworkRegistrationUsername.isEnabled = input.isNameEditable
            binding.socialNetworkRegistrationUserSurname.isEnabled = input.isSurnameEditable
            binding.socialNetworkRegistrationEmail.isEnabled = input.isEmailEditable
            binding.socialNetworkRegistrationUserBirthday.isEnabled =
                input.isBirthdayEditable
        }
    }
}
