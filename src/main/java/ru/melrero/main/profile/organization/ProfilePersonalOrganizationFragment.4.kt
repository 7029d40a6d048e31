package ru.melrero.main.profile.organization

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.clipboardManager
import common.library.android.showWarningDialog
import common.library.android.intent.startActivityBy
import common.library.android.intent.view
import common.library.android.string.rString
import common.library.core.state.load.LoadDataPlainState
import ru.melrero.R
import ru.melrero.categories_selector.CategoriesSelectorFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.databinding.FragmentProfilePersonalOrganizationBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.SocialType
import ru.melrero.domain.organization.Organization
import ru.melrero.main.profile.ProfileMeOrganizationData
import ru.melrero.main.profile_edit.editOrganization.EditOrganizationRequest
import ru.melrero.media_viewer.MediaViewerListFragment

class ProfilePersonalOrganizationFragment :
    BaseFragment(),
    HasCustomToolbar {
    lateinit var binding: FragmentProfilePersonalOrganizationBinding

    private var wasMenuAdded = false

    /**
     * Request key handed to the categories selector. It is the class's canonical name, so it is
     * the same for every instance of this fragment.
     */
    private val requestCodeSelectCategories =
        this::class.java.canonicalName

    /**
     * Must be assigned before an Edit click reaches the draft check, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var typeDraft: TypeDraft

    /**
     * Dispatches a click on the profile screen. The organization is passed in by the caller, but
     * the Email, Phone and Site-fallback branches copy text from the bound views instead, so they
     * copy whatever is currently on screen.
     */
    fun ClickType.onClick(organization: Organization) {
        when (this) {
            ClickType.Id -> {
                // Copies the organization identity. The confirmation appears only when a clipboard
                // service was obtained.
                val clip = ClipData.newPlainText("text", organization.identity.unwrap().toString())
                val clipboard = context?.clipboardManager
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip)
                    messageDisplay.showMessage(R.string.profile_organization_id_copied.rString)
                }
            }
            ClickType.VolunteerBook -> {
                metricManager.sendSimpleEvent("profile_me_volunteer_book_click")
                firebaseAnalyticManager.sendSimpleEvent("profile_me_volunteer_book_click")
            }
            ClickType.ChangeCategories -> CategoriesSelectorFragment
                .createAuthorized(
                    organization.categories,
                    requestCodeSelectCategories,
                    bundler,
                    organization.identity
                )
                .show(parentFragmentManager, null)
            // Replaces the whole list with every social except the site entry; the site is opened
            // through the Site click.
            ClickType.SocialsExpand -> socialsAdapter.submitList(
                organization.socials.filter {
                    it.identity != SocialType.Site
                }.map {
                    SocialsAdapter.Item.SocialItem(it)
                }
            )
            ClickType.Images -> MediaViewerListFragment
                .navigate(
                    navHostController = findNavController(),
                    bundler = bundler
                )
                .toImages(
                    dest = R.id.action_profileMeOrganizationFragment_to_media_viewer___list,
                    items = organization.images
                )
            ClickType.Videos -> MediaViewerListFragment
                .navigate(
                    navHostController = findNavController(),
                    bundler = bundler
                )
                .toVideos(
                    dest = R.id.action_profileMeOrganizationFragment_to_media_viewer___list,
                    items = organization.videos
                )
            // The reviews screen gets the organizer id, not the organization identity, under the
            // key "OrganizationId".
            ClickType.Reviews -> findNavController().navigate(
                R.id.action_profileMeOrganizationFragment_to_organizationsAllReviews,
                bundleOf("OrganizationId" to organization.organizer.id.unwrap())
            )
            ClickType.Comments -> {
                firebaseAnalyticManager.sendSimpleEvent("profile_reviews_click")
                metricManager.sendSimpleEvent("profile_reviews_click")
            }
            // Events and Leader clicks are accepted but do nothing here.
            ClickType.Events -> Unit
            ClickType.Leader -> Unit
            ClickType.Edit -> {
                metricManager.sendSimpleEvent("profile_organizer_edit_click")
                firebaseAnalyticManager.sendSimpleEvent("profile_organizer_edit_click")
                when (val type = accountManager.accountType) {
                    is AccountType.LegalOrganization -> {
                        // For legal organizations the Edit click does nothing beyond the analytics
                        // events unless the screen state is Displaying.
                        val displaying = state.value as? ProfilePersonalOrganizationState.Displaying
                        if (displaying != null) {
                            metricManager.sendSimpleEvent("organization_legal_selected")
                            val dataState = displaying.profileMeOrganizationDataState
                            // While reloading, the id comes from the previously loaded data
                            val organizationId = when (dataState) {
                                is LoadDataPlainState.InProgress.Reloading ->
                                    (dataState.previousData as? ProfileMeOrganizationData.LegalOrganizationData)?.dashboard?.identity
                                is LoadDataPlainState.Idle.Loaded ->
                                    (dataState.data as? ProfileMeOrganizationData.LegalOrganizationData)?.dashboard?.identity
                                else -> null
                            }

                            // A banned draft shows the moderation dialog instead of opening the
                            // editor.
                            when (typeDraft) {
                                TypeDraft.Banned -> {
                                    showAlertDialog(
                                        getString(R.string.profile_moderation_banned),
                                        getString(R.string.profile_moderation_banned_description),
                                        type,
                                        organizationId
                                    )
                                }
                                else -> {
                                    val isDirectionsWindowEnabled = settings
                                        .features
                                        .getFeatureFlag("directions_technical_window")
                                    // While this feature flag is on, a legal organization gets a
                                    // warning and never reaches the editor. The
                                    // physic-organization branch does not check the flag.
                                    if (isDirectionsWindowEnabled) {
                                        showWarningDialog(
                                            getString(R.string.directions_technical_window_text),
                                            getString(R.string.common_ok)
                                        )
                                    } else {
                                        findNavController().navigate(
                                            R.id.action_profileMeOrganizationFragment_to_editOrganizationFragment,
                                            bundler.intoBundle(
                                                object : TypeToken<EditOrganizationRequest.DeepLink>() {}.type,
                                                EditOrganizationRequest.DeepLink(
                                                    organizationId ?: OrganizationId.restore(
                                                        type.organizerId.unwrap()
                                                    )
                                                ),
                                                Bundle()
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Accounts of type Physic have no organization to edit, so the click is
                    // ignored.
                    AccountType.Physic -> Unit
                    is AccountType.PhysicOrganization -> {
                        metricManager.sendSimpleEvent("organization_individual_selected")
                        when (typeDraft) {
                            TypeDraft.Banned -> {
                                // Here the account type goes in the fifth argument with the first
                                // two nulled, while the legal branch passes it third along with
                                // the id.
                                showAlertDialog(
                                    getString(R.string.profile_moderation_banned),
                                    getString(R.string.profile_moderation_banned_description),
                                    null,
                                    null,
                                    type
                                )
                            }
                            else -> {
                                findNavController().navigate(
                                    R.id.action_profileMeOrganizationFragment_to_editOrganizationFragment,
                                    bundler.intoBundle(
                                        object : TypeToken<EditOrganizationRequest.DeepLink>() {}.type,
                                        EditOrganizationRequest.DeepLink(
                                            OrganizationId.restore(
                                                type.organizerId.unwrap()
                                            )
                                        ),
                                        Bundle()
                                    )
                                )
                            }
                        }
                    }
                }
            }
            ClickType.Email -> with(binding) {
                val clip = ClipData.newPlainText(
                    "text",
                    profileMeOrganizatorContactsEmail.text
                )
                val clipboard = context?.clipboardManager

                clipboard?.apply {
                    setPrimaryClip(clip)
                    messageDisplay.showMessage(R.string.profile_mail_copied.rString)
                }
            }
            ClickType.Phone -> with(binding) {
                val clip =
                    ClipData.newPlainText("text", profileMeOrganizatorContactsPhone.text)
                val clipboard = context?.clipboardManager

                clipboard?.apply {
                    setPrimaryClip(clip)
                    messageDisplay.showMessage(R.string.profile_phone_copied.rString)
                }
            }
            ClickType.Site -> {
                // A null site becomes Uri.EMPTY. Any exception from launching the view intent is
                // caught, and the displayed site text is copied instead.
                try {
                    startActivityBy {
                        it.view(organization.site ?: Uri.EMPTY)
                    }
                } catch (e: Exception) {
                    val clip = ClipData.newPlainText(
                        "text",
                        binding.profileMeOrganizatorContactsSite.text
                    )
                    // If no clipboard is available, the failure is swallowed with no message.
                    context?.clipboardManager?.apply {
                        setPrimaryClip(clip)
                        messageDisplay.showMessage(
                            R.string.profile_site_copied.rString
                        )
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared on every stop, so after a restart the fragment treats the menu as not yet added.
        wasMenuAdded = false
    }

    enum class ClickType {
        Id,
        VolunteerBook,
        ChangeCategories,
        SocialsExpand,
        Comments,
        Images,
        Videos,
        Events,
        Reviews,
        Edit,
        Email,
        Phone,
        Leader,
        Site
    }
}
