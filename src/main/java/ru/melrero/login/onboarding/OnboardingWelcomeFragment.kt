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
 * First onboarding page: "next" turns to the following page, "skip" goes to the last one. The
 * second page differs only in its layout and names.
 */
open class OnboardingWelcomeFragment : BaseFragment(), HasCustomToolbar {

    override val screenName: String = "onboarding_welcome"

    // The page as the analytics event names count it.
    protected open val screen: String = "screen1"

    /**
     * Set by the owner. While it is null, the buttons only send their analytics events.
     */
    var onboardingPagerEventHandler: OnboardingPagerEventHandler? = null

    private lateinit var next: View
    private lateinit var skip: View

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflatePage(inflater)
    }

    protected open fun inflatePage(inflater: LayoutInflater): View =
        FragmentLoginOnboardingWelcomeBinding.inflate(inflater).also {
            setButtons(it.loginOnboardingWelcomeNext, it.loginOnboardingWelcomeSkip)
        }.root

    protected fun setButtons(next: View, skip: View) {
        this.next = next
        this.skip = skip
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.repeatOnResume {
            next.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_${screen}_button_next")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_${screen}_button_next")
                onboardingPagerEventHandler?.onNextClick()
            }
        }
        viewLifecycleOwner.repeatOnResume {
            skip.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_${screen}_button_skip")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_${screen}_button_skip")
                onboardingPagerEventHandler?.onLastScreen()
            }
        }
    }
}
