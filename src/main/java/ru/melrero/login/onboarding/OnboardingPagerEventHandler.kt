/*
 * Callbacks that onboarding pages use to notify their host.
 */
package ru.melrero.login.onboarding

interface OnboardingPagerEventHandler {
    fun onLastScreen()
    fun onNextClick()
    fun onAuthClick()
}
