/*
 * Shows the input state's city in the city field, preferring settlement, then cityAlternative, and
 * showing no city if neither is set.
 */
package ru.melrero.registration_social_network

internal class CityBinder(
  private val fragment: SocialNetworkRegistrationFragment
) {

  operator fun invoke(input: SocialNetworkRegistrationState.Input) {
    fragment.binding.socialNetworkRegistrationCity.setText(
      input.city?.settlement ?: input.city?.cityAlternative ?: ""
    )
  }
}
