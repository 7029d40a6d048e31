/*
 * Shows a full-screen help message whose title, subtitle and buttons depend on a HelpMessageType
 * read from the fragment arguments. Callers open it through the companion's NavigationContext,
 * which packs the type, and optionally a reject reason, into the argument bundle. onViewCreated
 * decodes those arguments and wires each button for the chosen type. Most buttons lead to
 * navigateToProfile, which first stores a set of flags in a static holder on
 * ProfilePersonalOrganizationFragment and then navigates there, so that holder must be written
 * before the navigation call. For a rejected organization, the reason comes from the arguments or,
 * failing that, from an API call.
 */
package ru.melrero.main.profile.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.IdRes
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.intent.bundler.intoBundle
import common.library.android.showWarningDialog
import common.library.android.widget.visible
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.safeLaunch
import ru.melrero.api.settings.Settings
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setHtmlText
import ru.melrero.databinding.FragmentHelpMessageBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.getOrganizationId
import ru.melrero.main.MainActivity

/**
 * screenName defaults to an empty string, so the fragment can also be created with no arguments.
 */
class HelpMessageFragment(override val screenName: String = "") : BaseFragment(), HasCustomToolbar {
    /**
     * Decodes the HelpMessageType from the same bundle layout that NavigationContext writes with
     * intoBundle.
     */
    private val bundler: Bundler by instance()
    private val accountManager by instance<AccountManager>()
    private val dobroApi by instance<DobroApi>()
    private val settings: Settings by instance()

    /**
     * Assigned in onCreateView, so any access before that point throws; setRejectText also reads
     * it after its network call resumes.
     */
    private lateinit var binding: FragmentHelpMessageBinding

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return HasCustomToolbar.CustomToolbar.None
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without a parent, and the root is returned for the fragment to attach.
        binding = FragmentHelpMessageBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing or blank reason becomes null, which makes the rejected case fetch the reason
        // from the API instead.
        val rejectReason = arguments?.getString(requestCodeRejectReason)?.takeIf(String::isNotBlank)

        // When there are no arguments, or the bundle holds no decodable type, the result is null.
        val helpMessageType = arguments?.let {
            bundler.fromBundle<HelpMessageType>(it)
        }

        // With no type the screen closes at once and returns before the back-press callback or any
        // bindings are set up.
        if (helpMessageType == null) {
            findNavController().popBackStack()
            return
        }

        // Swallows the system back press while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { }

        // Every branch sets the title, subtitle and filled-button text. Only the rejected,
        // preparing and volunteer-deeplink branches make the second confirm button visible.
        when (helpMessageType) {
            HelpMessageType.OrganizationOnModeration -> {
                binding.title.setText(R.string.organization_help_moderation_title)
                binding.subtitle.setText(R.string.organization_help_moderation_subtitle)
                binding.confirmFilled.setText(R.string.organization_help_moderation_confirm_filled_text)
                binding.confirmFilled.setOnClickListener {
                    navigateToProfile()
                }
            }
            HelpMessageType.OrganizationIsRejected -> {
                // A reason passed in the arguments takes precedence, so no network request is made
                // in that case.
                if (rejectReason != null) {
                    binding.rejectContainer.visible()
                    binding.rejectText.setHtmlText(rejectReason)
                } else {
                    // If the account type yields no organization id, nothing is fetched and the
                    // reject container keeps its layout visibility.
                    accountManager.accountType.getOrganizationId()?.let {
                        lifecycleScope.safeLaunch {
                            setRejectText(OrganizationId.restore(it.unwrap()))
                        }
                    }
                }

                binding.title.setText(R.string.organization_help_reject_title)
                binding.subtitle.setText(R.string.organization_help_reject_subtitle)
                binding.confirmFilled.setText(R.string.common_edit)
                if (settings.features.getFeatureFlag("directions_technical_window")) {
                    showWarningDialog(
                        message = getString(R.string.directions_technical_window_text),
                        buttonText = getString(R.string.common_ok),
                    )
                } else {
                    binding.confirmFilled.setOnClickListener {
                        navigateToProfile(shouldClickOnEdit = true)
                    }
                }
                // The second button sends the user to the volunteer profile rather than to the
                // organization edit flow.
                binding.confirm.setText(R.string.organization_help_reject_confirm_text)
                binding.confirm.visible()
                binding.confirm.setOnClickListener {
                    navigateToProfile(shouldOpenVolunteerProfile = true)
                }
            }
            HelpMessageType.OrganizationIsBanned -> {
                binding.title.setText(R.string.profile_moderation_banned)
                binding.subtitle.setText(R.string.profile_moderation_banned_description)
                binding.confirmFilled.setText(R.string.organization_help_draft_confirm_text)
                binding.confirmFilled.setOnClickListener {
                    navigateToProfile()
                }
            }
            HelpMessageType.OrganizationIsPreparing -> {
                binding.title.setText(R.string.organization_help_draft_title)
                binding.subtitle.setText(R.string.organization_help_draft_subtitle)
                binding.confirmFilled.setText(R.string.organization_help_draft_confirm_filled_text)
                binding.confirmFilled.setOnClickListener {
                    // Here the feature flag is checked at click time, so the warning replaces the
                    // edit navigation for as long as the flag is on.
                    if (settings.features.getFeatureFlag("directions_technical_window")) {
                        showWarningDialog(
                            message = getString(R.string.directions_technical_window_text),
                            buttonText = getString(R.string.common_ok),
                        )
                    } else {
                        navigateToProfile(shouldClickOnEdit = true)
                    }
                }
                binding.confirm.setText(R.string.organization_help_draft_confirm_text)
                binding.confirm.visible()
                binding.confirm.setOnClickListener {
                    navigateToProfile()
                }
            }
            // This branch only pops back, leaving the profile request holder and the bottom
            // navigation untouched.
            HelpMessageType.NewVacancy -> {
                binding.title.setText(R.string.organization_help_new_vacancy_title)
                binding.subtitle.setText(R.string.organization_help_new_vacancy_subtitle)
                binding.confirmFilled.setText(R.string.common_got_it)
                binding.confirmFilled.setOnClickListener {
                    findNavController().popBackStack()
                }
            }
            HelpMessageType.VolunteerDeeplink -> {
                binding.title.setText(R.string.organization_help_volunteer_deeplink_title)
                binding.subtitle.setText(R.string.organization_help_volunteer_deeplink_subtitle)
                binding.confirmFilled.setText(R.string.common_go_to)
                binding.confirmFilled.setOnClickListener {
                    navigateToProfile(shouldOpenDeeplinkFromVolunteerProfile = true)
                }
                binding.confirm.setText(R.string.common_close)
                binding.confirm.visible()
                binding.confirm.setOnClickListener {
                    navigateToProfile()
                }
            }
        }
    }

    /**
     * All flags default to false, so a bare call only returns to the profile. Each call records
     * exactly one combination of flags for the profile screen to act on.
     */
    private fun navigateToProfile(
        shouldHelpScreenShow: Boolean = false,
        shouldClickOnEdit: Boolean = false,
        shouldOpenVolunteerProfile: Boolean = false,
        shouldOpenDeeplinkFromVolunteerProfile: Boolean = false,
    ) {
        // This is shared static state that each call overwrites. It is set before navigating so
        // the destination can read it when it starts.
        ProfilePersonalOrganizationFragment.OrganizationStatusHelpRequestData.organizationStatusHelpRequest = (
            OrganizationStatusHelpRequest(
                shouldHelpScreenShow = shouldHelpScreenShow,
                shouldClickOnEdit = shouldClickOnEdit,
                shouldOpenVolunteerProfile = shouldOpenVolunteerProfile,
                shouldOpenDeeplinkFromVolunteerProfile = shouldOpenDeeplinkFromVolunteerProfile,
            )
        )
        // The destination depends on the account type. Legal and physical organizations reach
        // different profile screens, and other account types do not navigate.
        when (accountManager.accountType) {
            is AccountType.LegalOrganization -> findNavController().navigate(R.id.action_organizationStatusHelpFragment_to_profileMeOrganizationFragment)
            is AccountType.PhysicOrganization -> findNavController().navigate(R.id.action_organizationStatusHelpFragment_to_main__profile_me)
            else -> {

            }
        }

        (requireActivity() as? MainActivity)?.setBottomNavigationSelectedItemId(R.id.main_profile_me)
        (requireActivity() as? MainActivity)?.scheduleBottomNavigationAllTabsRefresh()
    }

    /**
     * Loads the organization and shows its reject comment only if that comment is non-blank;
     * otherwise the container's visibility is left unchanged.
     */
    private suspend fun setRejectText(organizationId: OrganizationId) {
        val organization = dobroApi.organization().getOrganization(organizationId)
        organization.rejectComment?.takeIf(String::isNotBlank)?.let {
            binding.rejectContainer.visible()
            binding.rejectText.setHtmlText(it)
        }
    }

    companion object {
        /**
         * The key is based on the class name, for example
         * "ru.melrero.main.profile.organization.HelpMessageFragment:reject_reason", so it cannot
         * clash with the keys the Bundler writes.
         */
        private val requestCodeRejectReason = "${HelpMessageFragment::class.qualifiedName}:reject_reason"

        /**
         * Typical use is HelpMessageFragment.navigate(navController, bundler).to(actionId, type),
         * so callers never build the bundle themselves.
         */
        fun navigate(navigation: NavController, bundler: Bundler) = NavigationContext(navigation, bundler)

        class NavigationContext(private val navigation: NavController, private val bundler: Bundler) {
            // Passes no reject reason, so a rejected-organization screen opened this way always
            // falls back to the API request.
            fun to(@IdRes actionId: Int, type: HelpMessageType) {
                navigation.navigate(actionId, bundler.intoBundle(type))
            }

            // A null rejectReason is stored as null and read back as null, so it behaves exactly
            // like calling to().
            fun toWithRejectReason(
                @IdRes actionId: Int,
                type: HelpMessageType,
                rejectReason: String?
            ) {
                // The reason key is added to the bundle the Bundler produced, which keeps the type
                // and the reason in one argument bundle.
                navigation.navigate(actionId, bundler.intoBundle(type).apply {
                    putString(requestCodeRejectReason, rejectReason)
                })
            }
        }
    }
}
