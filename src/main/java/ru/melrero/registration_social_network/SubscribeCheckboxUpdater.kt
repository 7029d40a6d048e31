/*
 * Sets the fragment's subscribe checkbox to the given checked value.
 */
package ru.melrero.registration_social_network

class SubscribeCheckboxUpdater(private val fragment: SocialNetworkRegistrationFragment) {
    fun update(isChecked: Boolean) {
        fragment.binding.socialNetworkRegistrationSubscribeCheckBox.isChecked = isChecked
    }
}
