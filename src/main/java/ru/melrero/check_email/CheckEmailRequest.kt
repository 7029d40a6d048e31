/*
 * Carries whether the email check was opened by deeplink, plus optional registration state.
 */
package ru.melrero.check_email

import ru.melrero.registration.RegistrationViewModel

data class CheckEmailRequest(
  val openedByDeeplink: Boolean,
  val emailRegistrationData: RegistrationViewModel.State?
)
