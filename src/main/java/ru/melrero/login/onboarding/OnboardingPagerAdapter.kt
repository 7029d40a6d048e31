/*
 * Supplies ViewPager2 with six onboarding pages in a fixed order. Each new fragment receives the
 * same event handler, so every page reports its actions to one host.
 */
package ru.melrero.login.onboarding

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import common.library.core.contract.ContractException

class OnboardingPagerAdapter(
    fragment: Fragment,
    private val onboardingPagerEventHandler: OnboardingPagerEventHandler,
) : FragmentStateAdapter(fragment) {

    /**
     * Must match the branches below, because any position without a branch reaches the throw.
     */
    override fun getItemCount(): Int = 6

    /**
     * The handler is set on each instance right after construction, not through fragment
     * arguments.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> OnboardingWelcomeFragment().also {
            it.onboardingPagerEventHandler = onboardingPagerEventHandler
        }

        1 -> OnboardingWelcomeNextFragment().also {
            it.onboardingPagerEventHandler = onboardingPagerEventHandler
        }

        2 -> OnboardingLocationFragment().also {
            it.onboardingPagerEventHandler = onboardingPagerEventHandler
        }

        3 -> OnboardingCategoriesFragment().also {
            it.onboardingPagerEventHandler = onboardingPagerEventHandler
        }

        4 -> OnBoardingDownloadReportFragment().also {
            it.onboardingPagerEventHandler = onboardingPagerEventHandler
        }

        5 -> OnboardingFinalFragment().also {
            it.onboardingPagerEventHandler = onboardingPagerEventHandler
        }

        else -> throw ContractException("No more pages supported.")
    }
}
