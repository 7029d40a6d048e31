/*
 * Shows an onboarding page with three buttons that hand control back to the pager through
 * onboardingPagerEventHandler. Each click first sends the same event name to both analytics
 * managers. "Later" moves to the next page and "skip" jumps to the last. "Configure" opens the
 * category selector, seeded from UserSettings, on the parent fragment manager. When that selector
 * posts a result under requestCodeSelectCategories, the page moves to the next one.
 */
package ru.melrero.login.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.onThrottleClick
import common.library.core.collection.orEmptySet
import org.kodein.di.generic.instance
import ru.melrero.api.settings.UserSettings
import ru.melrero.categories_selector.CategoriesSelectorFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentLoginOnboardingCategoriesBinding

class OnboardingCategoriesFragment : BaseFragment(), HasCustomToolbar {

    override val screenName get() = "onboarding_categories"

    private lateinit var binding: FragmentLoginOnboardingCategoriesBinding
    private val bundler: Bundler by instance()
    private val userSettings: UserSettings by instance()

    /**
     * The same key is passed to the selector and to the result listener below, so both must keep
     * reading this property for the result to be delivered.
     */
    private val requestCodeSelectCategories = "${ru.melrero.login.onboarding.OnboardingCategoriesFragment::class.qualifiedName}:select_categories"

    /**
     * Set from outside; while it is null, the buttons only send analytics events and the pager
     * does not move.
     */
    var onboardingPagerEventHandler: OnboardingPagerEventHandler? = null

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding is lateinit, so it is only valid from this point on and must not be touched
        // before onCreateView.
        binding = FragmentLoginOnboardingCategoriesBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.repeatOnResume {
            binding.loginOnboardingCategoriesLater.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_screen4_button_later")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen4_button_later")
                onboardingPagerEventHandler?.onNextClick()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.loginOnboardingCategoriesSelect.onThrottleClick {
                metricManager.sendSimpleEvent("onboarding_screen4_button_configure")
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen4_button_configure")
                // categories may be null in settings; orEmptySet makes a first-time user start
                // with nothing selected.
                CategoriesSelectorFragment.createDefault(
                        selectedCategories = userSettings.categories.orEmptySet(),
                        hasMedicalHistory = userSettings.hasMedicalHistory,
                        hasDriverLicence = userSettings.hasDriverLicence,
                        requestKey = requestCodeSelectCategories,
                        bundler = bundler
                ).show(parentFragmentManager, null)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.loginOnboardingCategoriesSkip.onThrottleClick {
                firebaseAnalyticManager.sendSimpleEvent("onboarding_screen4_button_skip")
                metricManager.sendSimpleEvent("onboarding_screen4_button_skip")
                onboardingPagerEventHandler?.onLastScreen()
            }
        }

        // The listener sits on parentFragmentManager, the manager that shows the selector. It
        // ignores the result bundle, so any result advances the pager. Tying it to
        // viewLifecycleOwner drops it when the view is destroyed.
        parentFragmentManager.setFragmentResultListener(
                requestCodeSelectCategories, viewLifecycleOwner
        ) { _, _ ->
            onboardingPagerEventHandler?.onNextClick()
        }
    }

}
