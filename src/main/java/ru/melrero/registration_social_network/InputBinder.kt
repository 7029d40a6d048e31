/*
 * Copies an input state's email, surname, name and birthday into the matching form fields on the
 * fragment's binding.
 */
package ru.melrero.registration_social_network

internal class InputBinder(
  private val fragment: SocialNetworkRegistrationFragment
) {

  operator fun invoke(input: SocialNetworkRegistrationState.Input) {
    fragment.binding.apply {
      socialNetworkRegistrationEmail.setText(input.email.tryGetValue().orNull())
      socialNetworkRegistrationUserSurname.setText(input.surname.tryGetValue().orNull())
      socialNetworkRegistrationUsername.setText(input.name.tryGetValue().orNull())

      // The birthday goes through tryGetValidData and the fragment's zoned date formatter, so only
      // validated dates are shown.
      input
        .birthday
        .tryGetValidData()
        .mapNotNull {
          socialNetworkRegistrationUserBirthday
            .setText(fragment.displayFormatter.dateZonedFormatter().format(it))
        }
    }
  }
}
