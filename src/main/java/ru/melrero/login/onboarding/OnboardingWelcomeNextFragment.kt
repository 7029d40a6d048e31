package ru.melrero.login.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import common.library.android.coroutines.repeatOnResume
import common.library.android.widget.onThrottleClick

import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentLoginOnboardingWelcomeNextBinding

/**
 * Second onboarding page, with the same buttons as the first.
 */
class OnboardingWelcomeNextFragment : BaseFragment(), HasCustomToolbar {
    private lateinit var binding: FragmentLoginOnboardingWelcomeNextBinding

    override val screenName: String = "onboarding_welcome_next"

    /**
     * Set by the owner. While it is null, the buttons only send their analytics events.
     */
    var onboardingPagerEventHandler: OnboardingPagerEventHandler? = null

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLoginOnboardingWelcomeNextBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.repeatOnResume {
            binding.loginOnboardingWelcomeNextNext.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_screen2_button_next")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen2_button_next")
                onboardingPagerEventHandler?.onNextClick()
            }
        }
        viewLifecycleOwner.repeatOnResume {
            binding.loginOnboardingWelcomeNextSkip.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_screen2_button_skip")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen2_button_skip")
                onboardingPagerEventHandler?.onLastScreen()
            }
        }
    }
}
