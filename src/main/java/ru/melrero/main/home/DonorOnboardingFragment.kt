/*
 * Shows a donor onboarding screen and decides when to open it. The fragment forwards button clicks
 * to its view model and turns the UI effects it emits into navigation. It shows or hides the
 * volunteer book button from the profile state. It also pads its content around the system bars
 * and recolors the status bar between start and stop. The top-level suspend extension loads the
 * personal profile, refreshing it once if no data is cached. It opens the fragment with the user
 * id only when the profile's mpDonationModal is null.
 */
package ru.melrero.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.intent.bundler.Bundler
import common.library.android.widget.isGoneVisible
import kotlinx.coroutines.launch
import me.brabebex.replica.view_model.bindToLifecycle
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.profile.ProfileRepository
import ru.melrero.api.settings.Settings
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.NavigateBackHandler
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.core.window.getNavigationBarHeight
import ru.melrero.core.window.getStatusBarHeight
import ru.melrero.databinding.FragmentDonorOnboardingBinding
import ru.melrero.domain.UserId
import ru.melrero.main.home.DonorOnboardingViewModel.UiEffect
import androidx.navigation.NavController
import org.kodein.di.KodeinAware
import ru.melrero.api.error_handler.safeRun

class DonorOnboardingFragment(override val screenName: String = "donor_onboarding") :
    BaseFragment(), HasCustomToolbar, NavigateBackHandler {

    private lateinit var binding: FragmentDonorOnboardingBinding

    private val bundler by instance<Bundler>()

    // The view model is built from the profile repository, settings and error handler taken from Kodein
    private val viewModel by viewModels<DonorOnboardingViewModel>(factoryProducer = {
        object : ViewModelProvider.Factory {
            /**
             * The factory ignores modelClass and always builds this one view model, so the cast to
             * T is unchecked.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DonorOnboardingViewModel(
                    direct.instance<ProfileRepository>(),
                    direct.instance<Settings>(),
                    direct.instance<ErrorHandler>()
                ) as T
        }
    })

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is kept in a lateinit field, so it must not be touched before onCreateView
        // has run.
        binding = FragmentDonorOnboardingBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is bound to the view's lifecycle rather than the fragment's, and this
        // happens before onScreenOpened is called.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)
        viewModel.onScreenOpened()

        // The top padding equals the status bar height and the bottom container gets the
        // navigation bar height, so neither the content nor the buttons sit under the system bars.
        binding.content.setPadding(0, resources.getStatusBarHeight, 0, 0)
        binding.bottomContainer.setPadding(0, 0, 0, resources.getNavigationBarHeight)

        binding.close.setOnClickListener { viewModel.onCloseClick() }
        binding.learnMore.setOnClickListener { viewModel.onLearnMoreClick() }
        binding.volunteerBook.setOnClickListener { viewModel.onVolunteerBookClick() }

        // The two flows are collected in separate launches because each collect suspends for as
        // long as its flow stays open, so a second collect in the same coroutine would never
        // start.
        viewLifecycleOwner.repeatOnResume {
            launch {
                viewModel.uiEffectsFlow.collect { uiEffect ->
                    when (uiEffect) {
                        UiEffect.NavigateBack -> findNavController().navigateUp()
                        is UiEffect.NavigateToLearnMore -> {
                            findNavController().navigate(
                                R.id.SimpleWebViewFragment,
                                bundleOf("URL" to uiEffect.url, "isWithBottomSheet" to false)
                            )
                        }

                        is UiEffect.NavigateToVolunteerBook -> {
                            // Onboarding is popped before the volunteer book is pushed, so
                            // pressing back from the book skips this screen.
                            findNavController().popBackStack()
                            findNavController().navigate(
                                R.id.main__profile___volunteer_book,
                                bundler.intoBundle(
                                    object : TypeToken<UserId>() {}.type,
                                    uiEffect.userId,
                                    Bundle()
                                )
                            )
                        }
                    }
                }
            }

            launch {
                viewModel.profileState.collect {
                    // The button is hidden when profile data is absent, for example while loading
                    // or after an error, and also when hasDonations is false.
                    binding.volunteerBook.isGoneVisible = it.data?.hasDonations == true
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The status bar color is changed only between onStart and onStop, and onStop restores the
        // default.
        setStatusBarColor(StatusBarColor.PRIMARY_LIGHT)
    }

    override fun onStop() {
        super.onStop()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    /**
     * Back presses pop the back stack here and report Consumed, so the caller does not run its own
     * back handling as well.
     */
    override fun onNavigateBack(): NavigateBackHandler.Result {
        findNavController().popBackStack()
        return NavigateBackHandler.Result.Consumed
    }
}

suspend fun KodeinAware.launchDonorOnboardingFragment(navController: NavController) {
    val profileRepository by instance<ProfileRepository>()
    val bundler by instance<Bundler>()
    safeRun {
        // When nothing is cached, the profile is refreshed once and read again. If the result is
        // still null, the function returns without navigating.
        var item = profileRepository.personalProfileReplica.getData()
        if (item == null) {
            profileRepository.personalProfileReplica.refresh()
            item = profileRepository.personalProfileReplica.getData()
        }
        if (item == null) {
            return@safeRun
        }

        // check if should show donation modal or not
        val userId = item.id

        // A non-null mpDonationModal means the onboarding screen is not shown.
        if (item.mpDonationModal == null) {
            val page = navController.currentDestination
            // Checking the current destination keeps a second copy of the onboarding screen from
            // being pushed when it is already showing.
            if (page == null || page.id != R.id.donorOnboardingFragment) {
                navController.navigate(
                    R.id.donorOnboardingFragment,
                    bundler.intoBundle(object : TypeToken<UserId>() {}.type, userId, Bundle())
                )
            }
        }
    }
}
