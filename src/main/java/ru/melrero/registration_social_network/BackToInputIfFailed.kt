/*
 * Turns a failed completed registration state back into input and leaves every other state
 * unchanged.
 */
package ru.melrero.registration_social_network

fun SocialNetworkRegistrationState.backToInputIfFailed(): SocialNetworkRegistrationState =
    if (this is SocialNetworkRegistrationState.Completed.Failed) backToInput()
    else this
