package ru.melrero.main.profile.organization

import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.throttleViewUpdates
import common.library.android.coroutines.withLatestFrom
import common.library.android.dimension.dp
import common.library.android.showWarningDialog
import common.library.android.widget.onClick
import common.library.android.widget.onRefresh
import common.library.android.widget.onThrottleClick
import common.library.android.widget.isGoneVisible
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import ru.melrero.R
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentProfilePersonalOrganizationBinding
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.profile.User
import ru.melrero.main.organization.ReviewAdapter
import ru.melrero.main.organization.ReviewAdapterDelegate
import ru.melrero.main.profile.ProfileMeOrganizationData
import ru.melrero.main.vacancy.VacancyFragment

class ProfilePersonalOrganizationFragment : BaseFragment(), HasCustomToolbar {

    /**
     * Request codes are generated per instance, so each result listener and each bundle key below
     * stays distinct from the others.
     */
    private val _requestCodeAuthorization: String = requestCode()

    lateinit var binding: FragmentProfilePersonalOrganizationBinding

    lateinit var popupMenu: PopupMenu

    lateinit var _swipeRefreshLayout: SwipeRefreshLayout

    lateinit var reviewAdapter: ReviewAdapter

    private val requestCodeSelectCategories: String = requestCode()

    private val requestCodeTrophiesList: String = requestCode()

    private val requestCodeCertificateList: String = requestCode()

    private val requestCodeEduCertificateList: String = requestCode()

    /**
     * Decides what the add-event button does. It starts at Default, which makes that button do
     * nothing until the value is changed.
     */
    var typeDraft: TypeDraft = TypeDraft.Default

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.profileMeOrganizatorContactsSocials.adapter = socialsAdapter
        binding.profileMeOrganizatorContactsSocials.addSpacingItemDecoration {
            it.horizontalSpacing(4.dp)
        }

        // Category chips wrap into left-aligned rows instead of one scrolling line.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }

        binding.organizationEventsList.adapter = eventsAdapter
        binding.organizationEventsList.addSpacingItemDecoration {
            it.horizontalSpacing(4.dp)
        }

        // The popup is anchored to the change-profile button and is rebuilt with every new view,
        // so it never refers to an old view.
        popupMenu = PopupMenu(binding.root.context, binding.toolbar.profileMeChangeProfile)
        popupMenu.inflate(R.menu.main__profile_me_accounts)

        binding.profileMeOrganizatorCategoriesList.layoutManager = layoutManager
        binding.profileMeOrganizatorCategoriesList.adapter = categoriesAdapter

        binding.profileMeOrganizatorDocumentsList.adapter = documentsAdapter

        reviewAdapter = ReviewAdapter(object : ReviewAdapterDelegate {
            override fun onShowEventClicked(eventId: EventId) {
                VacancyFragment.navigate(findNavController(), bundler)
                    .toVacancy(
                        R.id.action_profileMeOrganizationFragment__to_main__vacancy,
                        VacancyId.restore(eventId.unwrap())
                    )
            }

            override fun onPersonClicked(userId: UserId) {
                findNavController().navigate(
                    R.id.action__to__public_profile,
                    bundler.intoBundle(userId)
                )
            }
        })
        binding.profileMeOrganizatorReviewList.adapter = reviewAdapter
        binding.profileMeOrganizatorReviewList.addSpacingItemDecoration {
            it.verticalSpacing(4.dp)
        }

        binding.profileMeOrganizatorAboutTrophiesList.adapter = trophiesAdapter
        binding.profileMeOrganizatorAboutCertificatesList.adapter = certificateAdapter
        binding.profileMeOrganizatorAboutEduCertificatesList.adapter = eduCertificateAdapter
        binding.profileMeOrganizatorAboutEduCertificatesList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        // The skeleton is shown and animated only when a user account exists. Without one it stays
        // hidden and not animated.
        binding.skeleton.personalProfileOrganizatorSkeletonShimmer
            .isGoneVisible = accountManager.hasUserAccount()

        binding.skeleton.personalProfileOrganizatorSkeletonShimmer
            .setShimmerAnimated(accountManager.hasUserAccount())

        viewLifecycleOwner.repeatOnResume {
            documentsAdapter
                .onItemClick
                .throttleUserInput()
                .subscribeToFlow { openDocument(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .subscribeToFlow { renderState(it) }
        }

        // take(1) ends this collection after the first Displaying value each time the block
        // starts. yield lets other coroutines run before onFirstDisplaying.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .take(1)
                .onEach { yield() }
                .subscribeToFlow { onFirstDisplaying(it) }
        }

        // setEditable runs only when isEditable flips, not on every state emission.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .distinctUntilChangedBy { it.isEditable }
                .map { it.isEditable }
                .subscribeToFlow { setEditable(it) }
        }

        // Only a change in the user load state passes. Loading or failed states are dropped here,
        // so the last loaded user stays rendered.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .distinctUntilChangedBy { it.profileMeDataState }
                .map { it.profileMeDataState }
                .filterIsInstance<LoadDataPlainState.Loaded<User>>()
                .map { it.data }
                .subscribeToFlow { renderUser(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.toolbar.profileMeChangeProfile.onThrottleClick {
                metricManager.sendSimpleEvent("profile_organizer_\u0441hange_profile_click")
                firebaseAnalyticManager.sendSimpleEvent("profile_organizer_\u0441hange_profile_click")
                popupMenu.show()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.toolbar.profileMeEdit.onThrottleClick {
                // Emitting into onEditClick suspends, so it runs in its own coroutine
                launch {
                    onEditClick.emit(ClickType.EDIT)
                }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.toolbar.profileMeLogOut.onThrottleClick {
                metricManager.sendSimpleEvent("profile_me_logout_click")
                firebaseAnalyticManager.sendSimpleEvent("profile_me_logout_click")
                logoutDialog().show()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.toolbar.profileMeBecomeOrganizer.onThrottleClick {
                findNavController().navigate(R.id.action_main__profile_me_to_becomeOrganizerFragment)
            }
        }

        // Each click is paired with the latest Displaying state. The filter lets through only
        // states whose organization is loaded, which makes the !! below unable to fail.
        viewLifecycleOwner.repeatOnResume {
            binding.organizationEventsAll
                .onClick
                .withLatestFrom(state.observe().observeWhen<ProfilePersonalOrganizationState.Displaying>())
                .map { it.second }
                .filter { it.takeIfLoadedOrganization() != null }
                .map { it.takeIfLoadedOrganization()!! }
                .subscribeToFlow { openAllEvents(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.authorization.authorizationStubPerform.onThrottleClick {
                AuthorizationFragment.navigate(findNavController(), bundler)
                    .toAuthorizationForResult(
                        R.id.action_profileMeOrganizationFragment_to_authorization,
                        _requestCodeAuthorization
                    )
            }
        }

        // Draft, moderation and rejected organizations get the help screen instead of the
        // add-event flow. Removed and Default ignore the click.
        viewLifecycleOwner.repeatOnResume {
            binding.addEvent.onThrottleClick {
                when (typeDraft) {
                    TypeDraft.Preparing,
                    TypeDraft.Moderation,
                    TypeDraft.Rejected,
                    -> showOrganizationHelpFragment()
                    TypeDraft.NotDraft -> {
                        // With this flag on, adding events is blocked and only a warning is shown.
                        if (settings.features.getFeatureFlag("directions_technical_window")) {
                            showWarningDialog(getString(R.string.directions_technical_window_text), getString(R.string.common_ok))
                        } else {
                            findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_addEventFragment)
                        }
                    }
                    TypeDraft.Banned -> showAlertDialog(getString(R.string.profile_moderation_banned), getString(R.string.profile_moderation_banned_description))
                    TypeDraft.Removed,
                    TypeDraft.Default,
                    -> Unit
                }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorAboutTrophiesShowAll.onThrottleClick {
                // The list is captured from the adapter at click time and stored under this
                // request code. The receiver has to read it with the same key.
                findNavController().navigate(
                    R.id.action_profileMeOrganizationFragment_to_achievementInfoFragment,
                    bundleOf(
                        requestCodeTrophiesList to trophiesAdapter.currentList
                    )
                )
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorAboutCertificatesShowAll.onThrottleClick {
                // Certificates and edu certificates use the same destination. Only the bundle key
                // tells the receiver which list it got.
                findNavController().navigate(
                    R.id.action_main__profile_me_to_achievementInfoFragment,
                    bundleOf(
                        requestCodeCertificateList to certificateAdapter.currentList
                    )
                )
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorAboutEduCertificatesShowAll.onThrottleClick {
                findNavController().navigate(
                    R.id.action_main__profile_me_to_achievementInfoFragment,
                    bundleOf(
                        requestCodeEduCertificateList to eduCertificateAdapter.currentList
                    )
                )
            }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .subscribeToFlow { renderToolbar(it) }
        }

        // True only while the state is Displaying. distinctUntilChanged toggles visibility only
        // when that changes.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { it is ProfilePersonalOrganizationState.Displaying }
                .distinctUntilChanged()
                .subscribeToFlow { setContentVisible(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            _swipeRefreshLayout
                .onRefresh()
                .throttleUserInput()
                .subscribeToFlow {
                    refreshProfile()
                }
        }

        // Only private organization data is rendered here. Other organization data variants never
        // reach renderOrganization.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .filter { it.takeIfLoadedOrganization() != null }
                .map { it.takeIfLoadedOrganization()!! }
                .filterIsInstance<ProfileMeOrganizationData.OrganizationData.ProfileMeOrganizationPrivate>()
                .throttleViewUpdates()
                .subscribeToFlow { renderOrganization(it, this) }
        }

        // Throttling is applied after the merge, so one throttle covers all these sources together
        // instead of each one separately.
        viewLifecycleOwner.repeatOnResume {
            // Section clicks are paired with the latest loaded organization data
            merge(
                binding.profileMeOrganizatorId.onClick
                    .map { ClickType.ID },
                binding.profileMeOrganizatorContactsEmail.onClick
                    .map { ClickType.EMAIL },
                binding.profileMeOrganizatorContactsPhone.onClick
                    .map { ClickType.PHONE },
                binding.profileMeOrganizatorContactsSite.onClick
                    .map { ClickType.SITE },
                binding.profileMeOrganizatorInfoImages.onClick
                    .map { ClickType.IMAGES },
                binding.profileMeOrganizatorInfoVideos.onClick
                    .map { ClickType.VIDEOS },
                binding.profileMeOrganizatorReviewAll.onClick
                    .map { ClickType.REVIEWS },
                socialsAdapter.onExpandClick
                    .map { ClickType.SOCIALS },
                onEditClick
            )
                .throttleUserInput()
                .withLatestFrom(
                    state
                        .observe()
                        .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                        .map { it.profileMeOrganizationDataState }
                        .filterIsInstance<LoadDataPlainState.Loaded<ProfileMeOrganizationData>>()
                        .map { it.data }
                )
                .subscribeToFlow { (type, profileContent) ->
                    renderSection(type, profileContent)
                }
        }

        // Same filtering as the organization render: only loaded private organization data reaches
        // the media render.
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .filter { it.takeIfLoadedOrganization() != null }
                .map { it.takeIfLoadedOrganization()!! }
                .filterIsInstance<ProfileMeOrganizationData.OrganizationData.ProfileMeOrganizationPrivate>()
                .throttleViewUpdates()
                .subscribeToFlow { renderOrganizationMedia(it, this) }
        }

        viewLifecycleOwner.repeatOnResume {
            eventsAdapter
                .onItemClick
                .throttleUserInput()
                .subscribeToFlow { openEvent(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Every Displaying state goes through showErrorMessage. Only Dialog messages continue
            // on, throttled, to a dialog.
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .map { mapToErrorMessage(it) }
                .onEach { showErrorMessage(it) }
                .filterIsInstance<ErrorMessage.Dialog>()
                .throttleErrorMessages()
                .subscribeToFlow { showErrorDialog(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.profileMeOrganizatorRequests.onThrottleClick {
                // The "OrganizerId" key must match the one the requests screen reads.
                findNavController().navigate(
                    R.id.action_profileMeOrganizationFragment_to_organizationRequestsFragment,
                    bundleOf(
                        "OrganizerId" to id
                    )
                )
            }
        }

        viewLifecycleOwner.repeatOnResume {
            socialsAdapter
                .onSocialClick
                .throttleUserInput()
                .subscribeToFlow { openSocial(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            trophiesAdapter
                .onCardClick
                .throttleUserInput()
                .subscribeToFlow { openTrophy(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            certificateAdapter
                .onCardClick
                .throttleUserInput()
                .subscribeToFlow { openCertificate(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            eduCertificateAdapter
                .onCardClick
                .throttleUserInput()
                .subscribeToFlow { openEduCertificate(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            categoriesAdapter
                .onItemClick
                .throttleUserInput()
                .subscribeToFlow { openCategory(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            state.handlePlainLoadingFlow(this, this@ProfilePersonalOrganizationFragment)
        }

        viewLifecycleOwner.repeatOnResume {
            state.handlePlainLoadingFlow(this, this@ProfilePersonalOrganizationFragment)
        }

        viewLifecycleOwner.repeatOnResume {
            checkOrganizationType()
        }

        // The result bundle is ignored. A result under this code only triggers a reload, and only
        // while the state is Displaying.
        parentFragmentManager.setFragmentResultListener(
            _requestCodeAuthorization, viewLifecycleOwner) { _, _ ->
            state.agent.sendWhen<ProfilePersonalOrganizationState.Displaying> { it.reload() }
        }
        // Same reload as after authorization, keyed by the categories request code.
        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectCategories, viewLifecycleOwner) { _, _ ->
            state.agent.sendWhen<ProfilePersonalOrganizationState.Displaying> { it.reload() }
        }
    }

    /**
     * It has no replay or buffer. emit suspends until subscribers take the value. If no subscriber
     * is active, such as outside resume, the edit click is dropped.
     */
    val onEditClick: MutableSharedFlow<ClickType> = MutableSharedFlow()

}
