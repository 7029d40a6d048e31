/*
 * Shows a paged onboarding screen built on a ViewPager2 with a dot indicator, and marks the app as
 * launched whenever the fragment is created. While the view is resumed, each page change is
 * compared with the last page seen and turned into a swipe metric event. The pager adapter calls
 * back into this fragment for the next, sign-in and skip-to-last actions. A result posted under
 * the authorization key that parses as AuthorizationResult opens MainActivity as a new task.
 */
package ru.melrero.login.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.gson.reflect.TypeToken

import common.library.android.BasicFragment
import common.library.android.onPageChanged
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.intent.clearTask
import common.library.android.intent.intent
import common.library.android.intent.bundler.Bundler

import kotlinx.coroutines.flow.onStart

import org.kodein.di.generic.instance

import ru.melrero.api.metric.MetricManager
import ru.melrero.api.settings.Settings
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentLoginOnboardingBinding
import ru.melrero.main.MainActivity

class OnboardingFragment : BasicFragment(), HasCustomToolbar,
    OnboardingPagerEventHandler {

    private lateinit var binding: FragmentLoginOnboardingBinding

    private val settings: Settings by instance()
    private val bundler: Bundler by instance()
    private val metricManager: MetricManager by instance()

    /**
     * A result reaches the listener below only if it is posted to parentFragmentManager under this
     * exact string.
     */
    private val requestCodeAuthorization = "${AuthorizationFragment::class.qualifiedName}:authorization"

    override fun onCreateCustomToolbar() = HasCustomToolbar.CustomToolbar.None

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation of the fragment, before any page is shown.
        settings.setWasLaunched()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit, so the pager callbacks below depend on this having run first.
        binding = FragmentLoginOnboardingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This fragment is also the OnboardingPagerEventHandler whose callbacks are implemented
        // below.
        binding.loginOnboardingPager.adapter = OnboardingPagerAdapter(this, this)
        binding.loginOnboardingDots.setViewPager2(binding.loginOnboardingPager)

        // Starts at -1, which matches no branch, so the onStart emission below only records the
        // current item. Pairs of the same page, such as 0 to 0 or 3 to 3, match no branch and
        // send nothing.
        var previousPage = -1
        // Collection restarts on each resume, but previousPage lives outside it. For example,
        // pausing and resuming on page 2 emits 2 again, giving the pair 2 to 2, which sends
        // nothing.
        viewLifecycleOwner.repeatOnResume {
            binding.loginOnboardingPager.onPageChanged()
                .onStart { emit(binding.loginOnboardingPager.currentItem) }
                .subscribeToFlow {
                    // Only adjacent moves count. The event number is the 1-based page being left,
                    // so 2 to 3 sends screen3_swipe_right. A non-adjacent pair such as 0 to 5
                    // matches no branch.
                    when (previousPage to it) {
                        0 to 1 -> metricManager.sendSimpleEvent("onboarding_screen1_swipe_right")
                        1 to 2 -> metricManager.sendSimpleEvent("onboarding_screen2_swipe_right")
                        2 to 3 -> metricManager.sendSimpleEvent("onboarding_screen3_swipe_right")
                        3 to 4 -> metricManager.sendSimpleEvent("onboarding_screen4_swipe_right")
                        4 to 5 -> metricManager.sendSimpleEvent("onboarding_screen5_swipe_right")
                        1 to 0 -> metricManager.sendSimpleEvent("onboarding_screen2_swipe_left")
                        2 to 1 -> metricManager.sendSimpleEvent("onboarding_screen3_swipe_left")
                        3 to 2 -> metricManager.sendSimpleEvent("onboarding_screen4_swipe_left")
                        4 to 3 -> metricManager.sendSimpleEvent("onboarding_screen5_swipe_left")
                        5 to 4 -> metricManager.sendSimpleEvent("onboarding_screen6_swipe_left")
                    }
                    // This is updated after the when so that the next emission is compared with
                    // this page.
                    previousPage = it
                }
        }
        // Because the listener is bound to viewLifecycleOwner, it is dropped when the view is
        // destroyed.
        parentFragmentManager.setFragmentResultListener(requestCodeAuthorization, viewLifecycleOwner) { _, bundle ->
            val result = bundler.fromBundle(
                object : TypeToken<AuthorizationFragment.AuthorizationResult>() {}.type,
                bundle
            ) as? AuthorizationFragment.AuthorizationResult

            // A bundle that does not cast to AuthorizationResult is ignored, and the user stays on
            // onboarding.
            if (result != null) {
                startActivity(
                    intent {
                        it.explicit(requireContext(), MainActivity::class)
                            .clearTask()
                    }
                )
            }
        }
    }

    override fun onNextClick() {
        with(binding.loginOnboardingPager) {
            // For example, from page 1 this smooth-scrolls to page 2, which the flow above reports
            // as the pair 1 to 2.
            setCurrentItem(currentItem + 1, true)
        }
    }

    override fun onAuthClick() {
        startActivity(
            intent {
                it.explicit(requireContext(), MainActivity::class)
                    .clearTask()
                    .withBoolean("authorization", true)
            }
        )
    }

    override fun onLastScreen() {
        // itemCount is null only when no adapter is set. An itemCount of 6 gives target index 5.
        val size = binding.loginOnboardingPager.adapter?.itemCount
        if (size != null) {
            binding.loginOnboardingPager.setCurrentItem(size - 1, true)
        }
    }
}
