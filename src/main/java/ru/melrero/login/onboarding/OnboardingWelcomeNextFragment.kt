/*
 * Keeps the first page's click and analytics handling, swapping in only its names and layout.
 */
package ru.melrero.login.onboarding

import android.view.LayoutInflater
import android.view.View

import ru.melrero.databinding.FragmentLoginOnboardingWelcomeNextBinding

/**
 * Second onboarding page, with the same buttons as the first.
 */
class OnboardingWelcomeNextFragment : OnboardingWelcomeFragment() {

    override val screenName: String = "onboarding_welcome_next"

    override val screen: String = "screen2"

    override fun inflatePage(inflater: LayoutInflater): View =
        FragmentLoginOnboardingWelcomeNextBinding.inflate(inflater).also {
            // Set before onViewCreated, which attaches the inherited click handlers to these
            // views.
            setButtons(it.loginOnboardingWelcomeNextNext, it.loginOnboardingWelcomeNextSkip)
        }.root
}
