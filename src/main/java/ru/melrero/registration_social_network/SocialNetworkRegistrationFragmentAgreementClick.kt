/*
 * Handles an agreement click on the registration fragment by logging analytics, then opening the
 * agreement.
 */
package ru.melrero.registration_social_network

import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view

internal suspend fun SocialNetworkRegistrationFragment.onAgreementClick() {
    // The same event name goes to both analytics managers before any launch.
    metricManager.sendSimpleEvent("registration_on_agreement_click")
    firebaseAnalyticManager.sendSimpleEvent("registration_on_agreement_click")
    // The view intent for agreement gets a new task flag.
    tryStartActivityBy { start -> start.view(agreement).newTask() }
}
