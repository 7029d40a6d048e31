package ru.melrero.login.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import common.library.android.coroutines.repeatOnResume
import common.library.android.widget.onThrottleClick

import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentLoginOnboardingWelcomeBinding

/**
 * First onboarding page: "next" turns to the following page, "skip" goes to the last one.
 */
class OnboardingWelcomeFragment : BaseFragment(), HasCustomToolbar {
    private lateinit var binding: FragmentLoginOnboardingWelcomeBinding

    override val screenName: String = "onboarding_welcome"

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
        binding = FragmentLoginOnboardingWelcomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.repeatOnResume {
            binding.loginOnboardingWelcomeNext.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_screen1_button_next")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen1_button_next")
                onboardingPagerEventHandler?.onNextClick()
            }
        }
        viewLifecycleOwner.repeatOnResume {
            binding.loginOnboardingWelcomeSkip.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_screen1_button_skip")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen1_button_skip")
                onboardingPagerEventHandler?.onLastScreen()
            }
        }
    }
}
