/*
 * Supplies the onboarding-to-authorization navigation action as NavDirections that carry only the
 * action id, with no arguments.
 */
package ru.melrero.login.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.R

class OnboardingFragmentDirections private constructor() {
    companion object {
        fun loginOnboardingToAuthorization(): NavDirections =
            ActionOnlyNavDirections(R.id.login__onboarding__to__authorization)
    }
}
