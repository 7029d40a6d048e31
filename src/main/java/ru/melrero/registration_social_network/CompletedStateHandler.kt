/*
 * Handles a finished registration attempt for the fragment. On success it sends the same event to
 * both analytics managers and then authenticates. On failure it either routes underage users
 * onward or shows the error, then resets the state to input.
 */
package ru.melrero.registration_social_network

import androidx.navigation.fragment.findNavController

import ru.melrero.R
import ru.melrero.registration.parents_or_guardian.UnderageRegistrationFragment

class CompletedStateHandler(private val fragment: SocialNetworkRegistrationFragment) {
    suspend fun handle(completedState: SocialNetworkRegistrationState.Completed) {
        when (completedState) {
            is SocialNetworkRegistrationState.Completed.Success -> {
                fragment.firebaseAnalyticManager.sendSimpleEvent("registration_success")
                fragment.metricManager.sendSimpleEvent("registration_success")
                fragment.auth(completedState)
            }
            is SocialNetworkRegistrationState.Completed.Failed -> {
                val context = fragment.context
                // Without an attached context the message stays null, so the else branch runs and
                // shows the raw error instead.
                val message = if (context != null) completedState.error?.asString(context) else null
                // Missing parental consent: underage users are sent to the consent screen
                if (message == "\u041d\u0435 \u0443\u043a\u0430\u0437\u0430\u043d\u044b \u0434\u0430\u043d\u043d\u044b\u0435 \u0440\u043e\u0434\u0438\u0442\u0435\u043b\u044c\u0441\u043a\u043e\u0433\u043e \u0441\u043e\u0433\u043b\u0430\u0441\u0438\u044f") {
                    // If the message matches but the user is not underage, nothing is shown and
                    // only the reset below runs.
                    if (completedState.input.isUnderage()) {
                        UnderageRegistrationFragment.navigate(
                            fragment.findNavController(),
                            fragment.bundler
                        ).toUnderageSocialNetworkRegistration(
                            R.id.main__social_network_registration__to__registration__underage_registration,
                            completedState.input.params
                        )
                    }
                } else {
                    completedState.error?.let {
                        fragment.messageDisplay.showMessage(it)
                    }
                }

                // This runs after either failure branch, so every failure returns the screen to
                // input.
                fragment.state.agent.send { it.backToInputIfFailed() }
            }
        }
    }
}
