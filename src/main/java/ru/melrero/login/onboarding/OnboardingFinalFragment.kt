/*
 * Shows the final onboarding screen with three buttons. "Later" and "skip" each send their
 * analytics events and start MainActivity as a fresh task. "Authorize" sends its events and then
 * hands control to the pager's event handler, if one is set. The screen-shown event goes out when
 * the view is created. Each button's throttled click listener is attached inside its own
 * repeatOnResume block scoped to the view lifecycle.
 */
package ru.melrero.login.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.clearTask
import common.library.android.intent.intent
import common.library.android.intent.IntentBuilder
import common.library.android.widget.onThrottleClick

import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentLoginOnboardingFinalBinding
import ru.melrero.main.MainActivity

class OnboardingFinalFragment : BaseFragment(), HasCustomToolbar {
    /**
     * Assigned in onCreateView and read by every click handler set up in onViewCreated, so it must
     * not be touched before the view is inflated.
     */
    private lateinit var binding: FragmentLoginOnboardingFinalBinding

    /**
     * Also used to build the show event name, so changing it renames that metric.
     */
    override val screenName: String = "onboarding_final"

    /**
     * Set from outside the fragment; while it is null, the authorize button still sends its
     * analytics events but navigates nowhere.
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
        // Sends "show_onboarding_final" on every view creation, so it fires again whenever the
        // view is recreated.
        metricManager.sendSimpleEvent("show_$screenName")
        binding = FragmentLoginOnboardingFinalBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The later, authorize and skip buttons share one pattern: analytics events first, then
        // navigation.
        viewLifecycleOwner.repeatOnResume {
            binding.loginOnboardingFinalLater.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_screen6_button_later")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen6_button_later")
                // Open the main screen as a fresh task
                startActivity(intent {
                    (it as IntentBuilder.TypeSelector)
                        .explicit(requireContext(), MainActivity::class)
                        .clearTask()
                })
            }
        }
        viewLifecycleOwner.repeatOnResume {
            binding.loginOnboardingFinalAuthorize.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_screen6_button_register")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen6_button_register")
                // The safe call makes this a no-op when no handler has been assigned.
                onboardingPagerEventHandler?.onAuthClick()
            }
        }
        viewLifecycleOwner.repeatOnResume {
            binding.loginOnboardingFinalSkip.onThrottleClick {
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen6_button_skip")
                metricManager.sendSimpleEvent("onboarding_screen6_button_skip")
                // Open the main screen as a fresh task
                startActivity(intent {
                    (it as IntentBuilder.TypeSelector)
                        .explicit(requireContext(), MainActivity::class)
                        .clearTask()
                })
            }
        }
    }
}
