/*
 * Handles a conditions click on the registration fragment by logging analytics, then opening the
 * personal-data consent.
 */
package ru.melrero.registration_social_network

import common.library.android.intent.newTask
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view

internal suspend fun SocialNetworkRegistrationFragment.onConditionsClick() {
    // The same event name is sent to both analytics managers before the launch.
    metricManager.sendSimpleEvent("social_registration_conditions_click")
    firebaseAnalyticManager.sendSimpleEvent("social_registration_conditions_click")
    // The view intent for the consent gets a new task flag.
    tryStartActivityBy { start -> start.view(consentOfPersonalDataProcessing).newTask() }
}
