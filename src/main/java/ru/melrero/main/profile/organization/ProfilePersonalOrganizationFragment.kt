/*
 * Shows the signed-in organization's own profile screen. A Kodein-scoped ScreenState is the single
 * state holder. onViewCreated registers many flows on it, most inside
 * viewLifecycleOwner.repeatOnResume, and these bind loaded data to views, route clicks and update
 * the toolbar popup menu. onResume resets the state and rereads the organization status from
 * AccountManager. Section clicks are merged into one flow, paired with the latest loaded
 * organization and dispatched by ClickType.onClick. The shared OrganizationStatusHelpRequestData
 * object tells checkOrganizationType which follow-up to run, and onPause resets it. Top-level
 * helpers turn a server status string into a TypeDraft and open the status help screen for draft
 * organizations.
 */
package ru.melrero.main.profile.organization

import android.content.ClipData
import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken
import com.tbuonomo.viewpagerdotsindicator.setPaddingHorizontal
import common.library.android.clipboardManager
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.throttleViewUpdates
import common.library.android.coroutines.withLatestFrom
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.intoBundle
import common.library.android.intent.startActivityBy
import common.library.android.intent.view
import common.library.android.message.MessageDisplay
import common.library.android.showWarningDialog
import common.library.android.string.rString
import common.library.android.string.span.spannedString
import common.library.android.widget.gone
import common.library.android.widget.isGoneVisible
import common.library.android.widget.onClick
import common.library.android.widget.onRefresh
import common.library.android.widget.onThrottleClick
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.setMargins
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.email.formatDefault
import common.library.core.formatFullEastern
import common.library.core.isNullOrEmpty
import common.library.core.lazyGet
import common.library.android.string.RString
import arrow.core.Some
import common.library.core.variable.observeWhen
import common.library.core.logging.Logger
import common.library.core.logging.di.logger
import common.library.core.phone_number.formatE164
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.ScreenState
import common.library.core.variable.sendWhen
import java.util.Collections
import kotlinx.collections.immutable.persistentListOf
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
import org.kodein.di.KodeinAware
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.OrganizationDashboard
import ru.melrero.api.account.AccountManager
import ru.melrero.api.settings.Settings
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.categories_selector.CategoriesSelectorFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.categories.CategoriesAdapter
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setShimmerAnimated
import ru.melrero.core.setTextWithHtml
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.databinding.FragmentProfilePersonalOrganizationBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.OrganizationStatus
import ru.melrero.domain.SocialType
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.getOrganizationId
import ru.melrero.domain.getOrganizationStatus
import ru.melrero.domain.organization.Organization
import ru.melrero.domain.profile.User
import ru.melrero.domain.profile.achievements.trophy.Trophy
import ru.melrero.images
import ru.melrero.main.MainActivity
import ru.melrero.main.organization.DocumentsAdapter
import ru.melrero.main.organization.EventsAdapter
import ru.melrero.main.organization.ReviewAdapter
import ru.melrero.main.organization.ReviewAdapterDelegate
import ru.melrero.main.profile.ProfileMeOrganizationData
import ru.melrero.main.profile.achievements.adapter.CertificateAdapter
import ru.melrero.main.profile.achievements.adapter.EduCertificateAdapter
import ru.melrero.main.profile.achievements.adapter.TrophiesAdapter
import ru.melrero.main.profile.personal.PersonalProfileFragment
import ru.melrero.main.profile_edit.editOrganization.EditOrganizationRequest
import ru.melrero.main.vacancy.VacancyFragment
import ru.melrero.media_viewer.MediaViewerListFragment

/**
 * The fragment's own Kodein module binds a singleton ScreenState that starts at Idle, plus the
 * events and socials adapters. Every instance() lookup for these types inside this fragment
 * therefore gets the same state holder and the same adapter objects.
 */
class ProfilePersonalOrganizationFragment : BaseFragment({
    bind<ScreenState<ProfilePersonalOrganizationState>>() with singleton {
        ScreenState<ProfilePersonalOrganizationState>(ProfilePersonalOrganizationState.Idle)
    }
    /**
     * The adapter's constructor argument is resolved from the same container by instance(), so it
     * depends on whatever that container binds for the parameter type.
     */
    bind<EventsAdapter>() with singleton { EventsAdapter(instance()) }
    bind<SocialsAdapter>() with singleton { SocialsAdapter(instance()) }
}), HasCustomToolbar {

    // The single state holder: flows read it through observe(), and changes go through agent.send
    // or sendWhen, which take a function from the current state to the next.
    internal val state: ScreenState<ProfilePersonalOrganizationState> by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val errorHandler: ErrorHandler by instance()
    internal val dobroApi: DobroApi by instance()
    internal val displayFormat: DisplayFormat by instance()
    internal val accountManager: AccountManager by instance()
    internal val settings: Settings by instance()
    internal val bundler: Bundler by instance()

    // Both adapters come from the fragment's DI module as singletons, so a click flow and a
    // submitList call elsewhere in this class act on the same object.
    internal val socialsAdapter: SocialsAdapter by instance()
    internal val eventsAdapter: EventsAdapter by instance()

    // Created on first access rather than through DI; the instance lives in a fragment field, so
    // it keeps its list when the view is recreated.
    internal val categoriesAdapter by lazyGet { CategoriesAdapter() }

    internal val trophiesAdapter by lazyGet { TrophiesAdapter() }
    internal val documentsAdapter by lazyGet { DocumentsAdapter() }
    internal val eduCertificateAdapter by lazyGet { EduCertificateAdapter() }
    internal val certificateAdapter by lazyGet { CertificateAdapter() }

    // Assigned in onCreateView; every view access in this class goes through it, so no code that
    // touches the binding may run before onCreateView.
    internal lateinit var binding: FragmentProfilePersonalOrganizationBinding

    // The root view returned to the framework: binding.root wrapped in a SwipeRefreshLayout, whose
    // refresh gesture is collected in onViewCreated.
    internal lateinit var _swipeRefreshLayout: SwipeRefreshLayout
    // Anchored to the change-profile toolbar button and inflated from the static accounts menu in
    // onViewCreated; dashboard entries are added to it later by handleMenuItemClick.
    internal lateinit var popupMenu: PopupMenu
    // Built in onViewCreated rather than lazily because its delegate calls findNavController and
    // bundler from this fragment.
    internal lateinit var reviewAdapter: ReviewAdapter
    // Refreshed from the account type on every onResume, and null for a Physic account.
    // bindContentView compares it with DRAFT to decide whether the events, trophies and review
    // blocks appear.
    internal var status: OrganizationStatus? = null

    // Guards handleMenuItemClick so that dashboard entries are added to the popup menu only once
    // per start; onStop clears it so the entries can be added again.
    internal var wasMenuAdded = false

    // Created with MutableSharedFlow() and its defaults, so it has no replay and no buffer. emit
    // suspends until the active collectors take the value, and an Edit emitted while nothing
    // collects is lost.
    internal val onEditClick = MutableSharedFlow<ClickType>()

    // Fragment-result key for the category selector; the listener at the end of onViewCreated
    // reloads all data when a result arrives under it. The class's qualified name is part of the
    // key.
    internal val requestCodeSelectCategories: String =
        "${ProfilePersonalOrganizationFragment::class.qualifiedName}:select_categories"
    // Bundle keys under which the three show-all buttons pass their adapter's current list to the
    // achievement info screen.
    internal val requestCodeTrophiesList: String = "trophiesList"
    internal val requestCodeCertificateList: String = "certificateList"
    internal val requestCodeEduCertificateList: String = "eduCertificateList"

    // Insertion-ordered set of switchable accounts. The popup menu handler matches a clicked
    // item's title against each entry's title, and the first match wins.
    val accounts: MutableSet<PersonalProfileFragment.AccountType> = LinkedHashSet()

    // Key used both when opening authorization for a result and when listening for that result, so
    // the two strings must stay equal.
    internal val _requestCodeAuthorization: String =
        "${AuthorizationFragment::class.qualifiedName}:authorization"

    // Identifies the source of a click in the merged click flow; ClickType.onClick decides what
    // each one does with the loaded organization, and Events and Leader do nothing there.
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

    // Set in init, so the options-menu flag is already on before the fragment is attached.
    init {
        setHasOptionsMenu(true)
    }

    override val screenName: String get() = "profile_me"

    // Right after attach, the current account kind is checked. Physic and PhysicOrganization
    // accounts are sent to the personal profile destination, so only a LegalOrganization account
    // stays on this screen.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val accountType = accountManager.accountType

        if (accountType is AccountType.PhysicOrganization || accountType is AccountType.Physic) {
            /*  посетитель, волонтер */
            findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profile_me)
        }

    }

    // No custom toolbar is created; the layout's own toolbar, reached through binding.toolbar,
    // carries the change-profile, edit, logout and become-organizer buttons.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    // The superclass result is discarded. The returned view is the swipe-refresh wrapper around
    // binding.root, so pull-to-refresh covers the whole content.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentProfilePersonalOrganizationBinding.inflate(inflater)
        _swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return _swipeRefreshLayout
    }



    // Holds which action the organization check should perform next
    object OrganizationStatusHelpRequestData {
        /**
         * A Kotlin object, so this value is process-wide and shared by every instance of the
         * fragment. It is a public var, so any code can replace it before this screen resumes, and
         * onPause puts back the same four-flag default.
         */
        var organizationStatusHelpRequest: OrganizationStatusHelpRequest =
            OrganizationStatusHelpRequest(true, false, false, false)
    }

    override fun onResume() {
        super.onResume()
        // Every resume replaces the current state with the result of
        // ProfileOrganizationResetAction applied to it. The cast requires that action to return
        // this screen's state type, or the send fails at runtime.
        state.agent.send { ProfileOrganizationResetAction()(it) as ProfilePersonalOrganizationState }

        // The when covers all three account kinds as an expression, so a new kind would stop this
        // line from compiling. Reading it on each resume picks up an account switch made while the
        // fragment was paused.
        status = when (val accountType = accountManager.accountType) {
            is AccountType.LegalOrganization -> accountType.organizationStatus
            is AccountType.PhysicOrganization -> accountType.organizationStatus
            AccountType.Physic -> null
        }
    }

    override fun onPause() {
        super.onPause()
        // Возвращаем дефолтное значение запросу, когда фрагмент теряет активность
        OrganizationStatusHelpRequestData.organizationStatusHelpRequest =
            OrganizationStatusHelpRequest(true, false, false, false)
    }

    /* -- other --------------------------------------------------------*/

    suspend fun checkOrganizationType(organizationId: OrganizationId? = null) {
        // Reads the shared request once. When shouldHelpScreenShow is set, it fetches the
        // organization and may open the help screen for moderation, rejected or preparing states;
        // Banned is not in this filter. Otherwise the first set flag among the other three wins,
        // in the order written. It runs from a repeatOnResume block at the end of onViewCreated,
        // with no id.
        with(OrganizationStatusHelpRequestData.organizationStatusHelpRequest) {
            if (shouldHelpScreenShow) {
                checkOrganizationTypeWithNavigation(
                    findNavController(),
                    typesFilter = setOf(
                        HelpMessageType.OrganizationOnModeration,
                        HelpMessageType.OrganizationIsRejected,
                        HelpMessageType.OrganizationIsPreparing,
                    )
                )
            } else {
                when {
                    // With no organizationId argument, the fallback casts the account to
                    // LegalOrganization and reuses its organizer id as the organization id. This
                    // branch therefore needs that account kind whenever it is called without an
                    // id.
                    shouldClickOnEdit -> findNavController().navigate(
                        R.id.action_profileMeOrganizationFragment_to_editOrganizationFragment,
                        bundler.intoBundle(
                            EditOrganizationRequest.DeepLink(
                                organizationId = organizationId ?: OrganizationId.restore(
                                    (accountManager.accountType as AccountType.LegalOrganization).organizerId.unwrap()
                                )
                            )
                        )
                    )
                    // The account is switched to Physic first, then the personal profile
                    // destination opens, and the bottom navigation is refreshed last. The refresh
                    // is skipped when the host activity is not MainActivity.
                    shouldOpenVolunteerProfile -> {
                        accountManager.accountType = AccountType.Physic
                        findNavController().navigate(
                            R.id.action_profileMeOrganizationFragment_to_main__profile_me
                        )
                        (requireActivity() as? MainActivity)?.updateBottomNav()
                    }
                    // Same switch and navigation as the volunteer-profile case. Afterwards
                    // MainActivity replays the last opened deep link, and again only when the host
                    // is a MainActivity.
                    shouldOpenDeeplinkFromVolunteerProfile -> {
                        accountManager.accountType = AccountType.Physic
                        findNavController().navigate(
                            R.id.action_profileMeOrganizationFragment_to_main__profile_me
                        )
                        (requireActivity() as? MainActivity)?.updateBottomNav()
                        (requireActivity() as? MainActivity)?.triggerLastOpenedDeeplink()
                    }
                    else -> Unit
                }
            }
        }
    }

    // Used by the add-event button for Preparing, Moderation and Rejected. It reads the current
    // typeDraft without any network call, unlike checkOrganizationTypeWithNavigation, and has no
    // help message for Banned.
    private fun showOrganizationHelpFragment() {
        // Banned, Removed, NotDraft and Default have no help message, so no help screen opens for them.
        val type = when (typeDraft) {
            TypeDraft.Banned, TypeDraft.Removed, TypeDraft.NotDraft -> null
            TypeDraft.Moderation -> HelpMessageType.OrganizationOnModeration
            TypeDraft.Default -> null
            TypeDraft.Rejected -> HelpMessageType.OrganizationIsRejected
            TypeDraft.Preparing -> HelpMessageType.OrganizationIsPreparing
        }

        // The help screen opens only when the mapping produced a message type; for the null cases
        // the call does nothing at all.
        type?.let {
            HelpMessageFragment
                .navigate(findNavController(), bundler)
                .to(R.id.organizationStatusHelpFragment, it)
        }
    }

    // Starts as Default and is read by the add-event button, the Edit click and showAlertDialog to
    // decide what the user may do. While it is Default, the add-event button does nothing.
    var typeDraft: TypeDraft = TypeDraft.Default

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Wires adapters, decorations and the popup menu, then registers the flows. popupMenu and
        // reviewAdapter are assigned here, before any block that reads them is started.
        super.onViewCreated(view, savedInstanceState)

        // Social links use a horizontal list with 4 dp between items; the same spacing helper is
        // applied to the events list below.
        binding.profileMeOrganizatorContactsSocials.adapter = socialsAdapter
        binding.profileMeOrganizatorContactsSocials.addSpacingItemDecoration {
            horizontalSpacing(4.dp)
        }

        // Flexbox lays the category chips out in rows that wrap, starting from the left and
        // aligned to the top of each row. The manager is assigned to the categories list further
        // down.
        val layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }

        binding.organizationEventsList.adapter = eventsAdapter
        binding.organizationEventsList.addSpacingItemDecoration {
            horizontalSpacing(4.dp)
        }

        // The menu is anchored to the change-profile button and starts with the static account
        // items; dashboard entries come later.
        popupMenu = PopupMenu(binding.root.context, binding.toolbar.profileMeChangeProfile)
        popupMenu.inflate(R.menu.main__profile_me_accounts)

        binding.profileMeOrganizatorCategoriesList.layoutManager = layoutManager
        binding.profileMeOrganizatorCategoriesList.adapter = categoriesAdapter

        binding.profileMeOrganizatorDocumentsList.adapter = documentsAdapter

        // For an event, the delegate reinterprets the EventId's raw value as a VacancyId and opens
        // the vacancy screen. For a person, it puts the UserId into the bundle for the public
        // profile.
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
            verticalSpacing(4.dp)
        }

        binding.profileMeOrganizatorAboutTrophiesList.adapter = trophiesAdapter
        binding.profileMeOrganizatorAboutCertificatesList.adapter = certificateAdapter
        binding.profileMeOrganizatorAboutEduCertificatesList.adapter = eduCertificateAdapter
        // Only the education certificates list gets vertical dividers; the other lists only have
        // spacing decorations or none.
        binding.profileMeOrganizatorAboutEduCertificatesList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        // The skeleton shimmer is shown and animated only when the user has an account.
        // bindContentView hides and stops it once content is bound.
        binding.skeleton.personalProfileOrganizatorSkeletonShimmer
            .isGoneVisible = accountManager.hasUserAccount()

        binding.skeleton.personalProfileOrganizatorSkeletonShimmer
            .setShimmerAnimated(accountManager.hasUserAccount())

        // Document clicks are throttled and handed to ViewUriAction, built with this fragment.
        viewLifecycleOwner.repeatOnResume {
            documentsAdapter
                .onItemClick
                .throttleUserInput()
                .subscribeToFlow { ViewUriAction(this@ProfilePersonalOrganizationFragment)(it) }
        }

        // Every Displaying state, not only the first one, goes to RefreshDisplayingAction.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .subscribeToFlow { RefreshDisplayingAction(this@ProfilePersonalOrganizationFragment)(it) }
        }

        // Idle starts the loads (or becomes AuthLess without an account).
        viewLifecycleOwner.repeatOnResume {
            IdleStateFlow(state.observe()).subscribeToFlow { LoadIdleStateAction(this@ProfilePersonalOrganizationFragment)(it) }
        }

        // take(1) limits DelayAfterDisplayingAction to the first Displaying state of each
        // collection. yield first gives other coroutines on the dispatcher a chance to run before
        // the action.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .take(1)
                .onEach { yield() }
                .subscribeToFlow { DelayAfterDisplayingAction()(it) }
        }

        // The edit button's visibility is recomputed only when isEditable actually changes between
        // successive Displaying states, so other state updates don't touch the toolbar.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .distinctUntilChangedBy { it.isEditable }
                .map { it.isEditable }
                .subscribeToFlow { ProfileMeEditVisibilityHandler(this@ProfilePersonalOrganizationFragment)(it) }
        }

        // The user menu is rebuilt only when the user data state changes and is Loaded; progress,
        // empty and error states are filtered out before UserMenuUpdater.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .distinctUntilChangedBy { it.profileMeDataState }
                .map { it.profileMeDataState }
                .filterIsInstance<LoadDataPlainState.Idle.Loaded<User>>()
                .map { it.data }
                .subscribeToFlow { UserMenuUpdater(this@ProfilePersonalOrganizationFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Both analytics managers get the same event name before the popup menu is shown.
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
                    onEditClick.emit(ClickType.Edit)
                }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // The button only shows the confirmation dialog. The logout itself happens in the
            // dialog's positive button, built in logoutDialog.
            binding.toolbar.profileMeLogOut.onThrottleClick {
                metricManager.sendSimpleEvent("profile_me_logout_click")
                firebaseAnalyticManager.sendSimpleEvent("profile_me_logout_click")
                logoutDialog().show()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Opens the become-organizer screen directly, with no check on the account kind or
            // draft status.
            binding.toolbar.profileMeBecomeOrganizer.onThrottleClick {
                findNavController().navigate(R.id.action_main__profile_me_to_becomeOrganizerFragment)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Each "all events" click is paired with the latest Displaying state. whenLoaded and
            // DisplayingMappedFlow narrow that state to loaded data before OpenAllEventsAction.run
            // gets it.
            binding.organizationEventsAll
                .onClick
                .withLatestFrom(state.observe().observeWhen<ProfilePersonalOrganizationState.Displaying>())
                .map { it.second }
                .whenLoaded()
                .let { DisplayingMappedFlow(it) }
                .subscribeToFlow { OpenAllEventsAction(this@ProfilePersonalOrganizationFragment).run(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Opens authorization for a result under _requestCodeAuthorization. The matching
            // listener registered at the end of this method reloads a Displaying state.
            binding.authorization.authorizationStubPerform.onThrottleClick {
                AuthorizationFragment.navigate(findNavController(), bundler)
                    .toAuthorizationForResult(
                        R.id.action_profileMeOrganizationFragment_to_authorization,
                        _requestCodeAuthorization
                    )
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Preparing, Moderation and Rejected open the status help screen. NotDraft checks the
            // "directions_technical_window" feature flag and shows a warning instead of navigating
            // when it is on. Banned shows the banned alert with no account passed, so its button
            // only closes it. Removed and Default do nothing.
            binding.addEvent.onThrottleClick {
                when (typeDraft) {
                    TypeDraft.Preparing,
                    TypeDraft.Moderation,
                    TypeDraft.Rejected,
                    -> showOrganizationHelpFragment()
                    TypeDraft.NotDraft -> {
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
            // Each show-all button passes its adapter's current list under its own key. Trophies
            // use a different navigation action from the two certificate buttons.
            binding.profileMeOrganizatorAboutTrophiesShowAll.onThrottleClick {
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

        // The authorization stub is visible whenever the state is not Displaying.
        // distinctUntilChanged keeps repeated Displaying updates from setting the same visibility
        // again.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { it is ProfilePersonalOrganizationState.Displaying }
                .distinctUntilChanged()
                .subscribeToFlow { binding.authorization.root.isGoneVisible = !it }
        }

        viewLifecycleOwner.repeatOnResume {
            // Pull-to-refresh is throttled and then applies refreshDisplayingState to whatever the
            // current state is, with no Displaying filter.
            _swipeRefreshLayout
                .onRefresh()
                .throttleUserInput()
                .subscribeToFlow {
                    state.agent.send { it.refreshDisplayingState() }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Only legal-organization data reaches this handler; view updates are throttled. The
            // handler gets the fragment and the collecting coroutine scope, which is this inside
            // the block.
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .whenLoaded()
                .let { DisplayingMappedFlow(it) }
                .filterIsInstance<ProfileMeOrganizationData.LegalOrganizationData>()
                .throttleViewUpdates()
                .subscribeToFlow { LegalOrganizationDataHandler(this@ProfilePersonalOrganizationFragment, this)(it) }
        }

        // The toolbar's edit click arrives through onEditClick and passes the same throttle as the
        // view clicks. Each pair gives the click type and the loaded data, and the organization
        // held in that data's data property goes to ClickType.onClick.
        viewLifecycleOwner.repeatOnResume {
            // Section clicks are paired with the latest loaded organization data
            merge(
                binding.profileMeOrganizatorId.onClick
                    .map { ClickType.Id },
                binding.profileMeOrganizatorContactsEmail.onClick
                    .map { ClickType.Email },
                binding.profileMeOrganizatorContactsPhone.onClick
                    .map { ClickType.Phone },
                binding.profileMeOrganizatorContactsSite.onClick
                    .map { ClickType.Site },
                binding.profileMeOrganizatorInfoImages.onClick
                    .map { ClickType.Images },
                binding.profileMeOrganizatorInfoVideos.onClick
                    .map { ClickType.Videos },
                binding.profileMeOrganizatorReviewAll.onClick
                    .map { ClickType.Reviews },
                socialsAdapter.onExpandClick
                    .map { ClickType.SocialsExpand },
                onEditClick
            )
                .throttleUserInput()
                .withLatestFrom(
                    state
                        .observe()
                        .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                        .map { it.profileMeOrganizationDataState }
                        .filterIsInstance<LoadDataPlainState.Idle.Loaded<ProfileMeOrganizationData>>()
                        .map { it.data }
                )
                .subscribeToFlow { (type, profileContent) ->
                    type.onClick(profileContent.data)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Loaded Displaying data is narrowed to draft organization data, throttled, and passed
            // to handleDraft.
            state
                .observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .whenLoaded()
                .let { DisplayingMappedFlow(it) }
                .draftOrganizationData()
                .throttleViewUpdates()
                .subscribeToFlow { handleDraft(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Event list clicks are throttled and handed to EventClickHandler.
            eventsAdapter
                .onItemClick
                .throttleUserInput()
                .subscribeToFlow { EventClickHandler(this@ProfilePersonalOrganizationFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Each Displaying state is mapped with this fragment, and every mapped value goes to
            // ProfileStateSender. Only Some<RString> messages continue, throttled as error
            // messages, to ProfileMessageHandler.
            state.observe()
                .observeWhen<ProfilePersonalOrganizationState.Displaying>()
                .map(this@ProfilePersonalOrganizationFragment)
                .onEach { ProfileStateSender(this@ProfilePersonalOrganizationFragment)(it) }
                .filterIsInstance<Some<RString>>()
                .throttleErrorMessages()
                .subscribeToFlow { ProfileMessageHandler(this@ProfilePersonalOrganizationFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // The requests screen gets the organization id from the current account under the
            // "OrganizerId" key. The value is null when the account has no organization.
            binding.profileMeOrganizatorRequests.onThrottleClick {
                findNavController().navigate(
                    R.id.action_profileMeOrganizationFragment_to_organizationRequestsFragment,
                    bundleOf(
                        "OrganizerId" to accountManager.accountType.getOrganizationId()?.unwrap()
                    )
                )
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Social link clicks are throttled and handed to ProfileSiteCopyAction.
            socialsAdapter
                .onSocialClick
                .throttleUserInput()
                .subscribeToFlow { ProfileSiteCopyAction(this@ProfilePersonalOrganizationFragment)(it) }
        }

        // Trophy card clicks open trophy info. Certificate clicks collect images, and education
        // certificate clicks open the certificate, each through its own handler below.
        viewLifecycleOwner.repeatOnResume {
            trophiesAdapter
                .onCardClick
                .throttleUserInput()
                .subscribeToFlow { TrophyInfoNavigation(this@ProfilePersonalOrganizationFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            certificateAdapter
                .onCardClick
                .throttleUserInput()
                .subscribeToFlow { collectCertificateImages(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            eduCertificateAdapter
                .onCardClick
                .throttleUserInput()
                .subscribeToFlow { openCertificate(it) }
        }

        // Category chip clicks are throttled and start a category search for the clicked item.
        viewLifecycleOwner.repeatOnResume {
            categoriesAdapter
                .onItemClick
                .throttleUserInput()
                .subscribeToFlow { openCategorySearch(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            state.handlePlainLoadingFlow(this@ProfilePersonalOrganizationFragment)
        }

        viewLifecycleOwner.repeatOnResume {
            handlePlainLoadingFlow(state)
        }

        viewLifecycleOwner.repeatOnResume {
            // Runs the shared-request check again on every resume cycle, so a request set by
            // another screen is handled when this fragment comes back to the foreground.
            checkOrganizationType()
        }

        // Both result listeners are tied to viewLifecycleOwner, so they are removed with the view.
        // sendWhen reloads only when the state is Displaying at that moment; in any other state
        // the result is ignored.
        parentFragmentManager.setFragmentResultListener(
            _requestCodeAuthorization, viewLifecycleOwner) { _, _ ->
            state.agent.sendWhen<ProfilePersonalOrganizationState.Displaying> { it.reloadAll() }
        }
        parentFragmentManager.setFragmentResultListener(
            requestCodeSelectCategories, viewLifecycleOwner) { _, _ ->
            state.agent.sendWhen<ProfilePersonalOrganizationState.Displaying> { it.reloadAll() }
        }
    }

    // Dispatches a click against the loaded organization. Id copies the organization's numeric
    // identity and shows a message only when a clipboard manager is available. VolunteerBook and
    // Comments only send analytics, and Events and Leader do nothing.
    fun ClickType.onClick(organization: Organization) {
        when (this) {
            ClickType.Id -> {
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
            // Shows the category selector with the organization's current categories and
            // requestCodeSelectCategories. Its result triggers the reload listener registered in
            // onViewCreated.
            ClickType.ChangeCategories -> CategoriesSelectorFragment
                .createAuthorized(
                    organization.categories,
                    requestCodeSelectCategories,
                    bundler,
                    organization.identity
                )
                .show(parentFragmentManager, null)
            // Expanding replaces the shortened list with every non-Site social. This drops the
            // expand item that bindContentView added for lists longer than three.
            ClickType.SocialsExpand -> socialsAdapter.submitList(
                organization.socials.filter {
                    it.identity != SocialType.Site
                }.map {
                    SocialsAdapter.Item.SocialItem(it)
                }
            )
            // Images and videos open the same media-viewer list action, differing only in which
            // media list is passed.
            ClickType.Images -> MediaViewerListFragment
                .navigate(
                    navigation = findNavController(),
                    bundler = bundler
                )
                .toImages(
                    actionId = R.id.action_profileMeOrganizationFragment_to_media_viewer___list,
                    photos = organization.images
                )
            ClickType.Videos -> MediaViewerListFragment
                .navigate(
                    navigation = findNavController(),
                    bundler = bundler
                )
                .toVideos(
                    actionId = R.id.action_profileMeOrganizationFragment_to_media_viewer___list,
                    videos = organization.videos
                )
            // The reviews screen gets the organizer's raw id under the "OrganizationId" key.
            ClickType.Reviews -> findNavController().navigate(
                R.id.action_profileMeOrganizationFragment_to_organizationsAllReviews,
                bundleOf("OrganizationId" to organization.organizer.id.unwrap())
            )
            ClickType.Comments -> {
                firebaseAnalyticManager.sendSimpleEvent("profile_reviews_click")
                metricManager.sendSimpleEvent("profile_reviews_click")
            }
            ClickType.Events -> Unit
            ClickType.Leader -> Unit
            // Both analytics events are sent first. Then the branch follows the account kind, and
            // a Physic account does nothing more.
            ClickType.Edit -> {
                metricManager.sendSimpleEvent("profile_organizer_edit_click")
                firebaseAnalyticManager.sendSimpleEvent("profile_organizer_edit_click")
                when (val type = accountManager.accountType) {
                    is AccountType.LegalOrganization -> {
                        // Continues only when the current state is Displaying; otherwise the click
                        // ends after analytics.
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

                            // For Banned, the alert gets the legal account and id.
                            // showAlertDialog's positive button does not navigate while typeDraft
                            // is Banned, so this dialog only informs the user.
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
                                    // When the feature flag is on, a warning replaces navigation.
                                    // Otherwise the edit screen opens with a DeepLink bundled
                                    // under an explicit TypeToken type into a new Bundle. The id
                                    // prefers the dashboard identity and falls back to the
                                    // organizer id.
                                    val isDirectionsWindowEnabled = settings
                                        .features
                                        .getFeatureFlag("directions_technical_window")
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
                    AccountType.Physic -> Unit
                    is AccountType.PhysicOrganization -> {
                        // Unlike the legal branch, this branch does not need a Displaying state
                        // and does not check the feature flag. The edit id comes only from the
                        // account's organizer id.
                        metricManager.sendSimpleEvent("organization_individual_selected")
                        when (typeDraft) {
                            TypeDraft.Banned -> {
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
            // Copies the email view's displayed text, which bindContentView built as the label, a
            // space and the address. The clipboard therefore gets the label too, not just the
            // address.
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
            // Like email, the phone view's full displayed text goes to the clipboard, label
            // included, with the E.164-formatted number after it.
            ClickType.Phone -> with(binding) {
                val clip =
                    ClipData.newPlainText("text", profileMeOrganizatorContactsPhone.text)
                val clipboard = context?.clipboardManager

                clipboard?.apply {
                    setPrimaryClip(clip)
                    messageDisplay.showMessage(R.string.profile_phone_copied.rString)
                }
            }
            // Tries to open the site with a view intent, using Uri.EMPTY when the site is null. If
            // starting the activity throws, the site view's displayed text is copied to the
            // clipboard instead and a message is shown.
            ClickType.Site -> {
                try {
                    startActivityBy {
                        it.view(organization.site ?: Uri.EMPTY)
                    }
                } catch (e: Exception) {
                    val clip = ClipData.newPlainText(
                        "text",
                        binding.profileMeOrganizatorContactsSite.text
                    )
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

    // Clears the menu flag so the next handleMenuItemClick call may add the dashboard entries
    // again after the fragment restarts.
    override fun onStop() {
        super.onStop()
        wasMenuAdded = false
    }


    // Fills every content section from the organization and the optional dashboard. It hides the
    // skeleton, shows the content, and shows each optional row or block only when its source value
    // is present.
    fun bindContentView(
        organization: Organization,
        organizationDashboard: OrganizationDashboard?,
    ) {
        // Whether the toolbar offers editing follows the organization being shown (only while the
        // state is Displaying).
        state.agent.send { SetEditableState(organizationDashboard, organization).run(it) }

        binding.skeleton.personalProfileOrganizatorSkeletonShimmer.gone()
        binding.skeleton.personalProfileOrganizatorSkeletonShimmer.setShimmerAnimated(false)
        binding.profileMeOrganizatorContent.visible()

        // A DRAFT status hides the events title, trophies and review blocks. Any other status,
        // null included, shows the events title and reviews but leaves the trophies block to
        // loadTrophies.
        when (status) {
            OrganizationStatus.DRAFT -> {
                // Если организация не партнер, то не показываем блоки мероприятий, репутации (одобрения)
                binding.organizationEventsTitle.gone()
                binding.profileMeOrganizatorAboutTrophies.gone()
                binding.organizationReview.gone()
            }

            else -> {
                // Если организация партнер, показываем мероприятия и репутацию
                binding.organizationEventsTitle.visible()
                binding.organizationReview.visible()
            }
        }

        // A verified organizer gets a space and the verified icon as an image span after the name;
        // otherwise the plain name is set.
        binding.profileMeOrganizatorName.text = if (organization.organizer.isVerified) {
            requireContext().spannedString {
                append(organization.name).append(' ')
                    .append()
                    .image(R.drawable.ic_profile_me_organization_verified)
            }
        } else organization.name
        binding.profileMeOrganizatorInfoFullName.text = organization.organizer.fullName
        // The full-name row is hidden when the organizer's full name is an empty string.
        binding.profileMeOrganizatorInfoFullName.isGoneVisible = organization.organizer.fullName.isNotEmpty()
        binding.profileMeOrganizatorInfoVolunteers.text = getString(
            R.string.organization_volunteers,
            organization.organizer.statistic.volunteersCount
        )

        // The leader row is first shown whenever a leader exists, then hidden again if the
        // formatted eastern-order name comes out empty.
        binding.profileMeOrganizatorContactsLeader.isGoneVisible = organization.leader != null
        organization.leader?.let { leader ->
            leader.name.formatFullEastern().also {
                if (it.isEmpty()) {
                    binding.profileMeOrganizatorContactsLeader.gone()
                } else {
                    binding.profileMeOrganizatorContactsLeader.text = getString(R.string.fields_director_with_value, it)
                }
            }
        }
        // The site row is hidden for a null or empty site. Otherwise the whole appended part, the
        // label plus the site, gets the primary color span.
        binding.profileMeOrganizatorContactsSite.isGoneVisible = organization.site.isNullOrEmpty().not()
        organization.site?.let { site ->
            binding.profileMeOrganizatorContactsSite.text = requireContext().spannedString {
                append(R.string.fields_site_with_colon).append(' ')
                    .append(site)
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
            }
        }

        // The organizer icon is loaded into the avatar with a circular crop and a cross-fade.
        images.load(organization.organizer.icon)
            .circleCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.profileMeOrganizatorAvatar)

        // A missing or zero rating hides the rating container and uses 8 dp margins; any other
        // rating shows it with 4 dp. applyDimension returns pixels as a float and toInt truncates:
        // at density 2.625, 8 dp is 21.0 px, so 21, and 4 dp is 10.5 px, so 10.
        if (organizationDashboard?.organizer?.statistic?.organizerRating == 0f ||
            organizationDashboard?.organizer?.statistic?.organizerRating == null
        ) {
            binding.profileRatingContainer.gone()
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
            binding.profileMeOrganizatorId.setMargins(margin)
            binding.profileMeOrganizatorName.setPaddingHorizontal(margin)
            binding.organizationStatusIcon.setMargins(0)
        } else {
            binding.profileRatingContainer.visible()
            val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()
            binding.profileMeOrganizatorId.setMargins(margin)
        }

        // Without dashboard statistics the rating text is set to null; otherwise the shared rating
        // formatter formats the organizer rating.
        binding.profileMeOrganizatorRating.text = organizationDashboard?.organizer?.statistic?.let {
            displayFormat.ratingFormatter().format(it.organizerRating)
        }
        // Builds the ID line as the label resource, a colon, a space, and then the organizer's
        // numeric organization id.
        binding.profileMeOrganizatorId.text = requireContext().spannedString {
            append(R.string.profile_id).append(':').append(' ')
                .append(organization.organizer.organizationId.unwrap().toString())
        }

        // Each category becomes an adapter item carrying its raw id, title, icon and color, in the
        // organization's order.
        categoriesAdapter.submitList(organization.categories.map {
            CategoriesAdapter.Category(
                CategoriesAdapter.Item(it.id.unwrap(), it.title, it.icon, it.color)
            )
        })

        // город организации
        binding.profileMeOrganizatorContactsCity.isGoneVisible = organization.settlement != null
        organization.settlement?.let {
            binding.profileMeOrganizatorContactsCity.text = it
        }

        // The organizations counter is the fixed text 1. The volunteers, events and hours counters
        // come from the organizer and its statistics.
        binding.profileMeOrganizatorAnalyticsOrganizationsCount.text = "1"
        binding.profileMeOrganizatorAnalyticsVolounersCount.text = "${organization.organizer.volunteersCount}"
        binding.profileMeOrganizatorAnalyticsGoodActionsCount.text = "${organization.organizer.statistic.eventsCount}"
        binding.profileMeOrganizatorAnalyticsHoursCount.text = "${organization.organizer.statistic.hours}"

        // The contacts block is shown when at least one of phone, email or settlement is present.
        binding.profileMeOrganizatorContacts.isGoneVisible = organization.phone != null || organization.email != null || organization.settlement != null
        binding.profileMeOrganizatorContactsPhone.isGoneVisible = organization.phone != null
        // The phone is shown in E.164 form after its label, with the primary color span over the
        // appended part.
        organization.phone?.let { phone ->
            binding.profileMeOrganizatorContactsPhone.text = requireContext().spannedString {
                append(R.string.field_phone_with_colon).append(' ')
                    .append(phone.formatE164())
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
            }
        }

        binding.profileMeOrganizatorContactsEmail.isGoneVisible = organization.email != null
        organization.email?.let { email ->
            binding.profileMeOrganizatorContactsEmail.text = requireContext().spannedString {
                append(R.string.field_email_with_colon).append(' ')
                    .append(email.formatDefault())
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
            }
        }

        binding.profileMeOrganizatorDescriptionTitle.isGoneVisible = organization.description.isNullOrEmpty().not()
        binding.profileMeOrganizatorDescription.isGoneVisible = organization.description.isNullOrBlank().not()
        // The description is set as HTML, and LinkMovementMethod makes any links in it clickable.
        organization.description?.let { description ->
            binding.profileMeOrganizatorDescription.setTextWithHtml(description)
            binding.profileMeOrganizatorDescription.movementMethod = LinkMovementMethod.getInstance()
        }

        // Both the title and the body of the results section use the same not-blank test, so they
        // show or hide together.
        binding.profileMeOrganizatorResultsTitle.isGoneVisible = organization.results.isNullOrBlank().not()
        binding.profileMeOrganizatorResults.isGoneVisible = organization.results.isNullOrBlank().not()
        organization.results?.let { results ->
            binding.profileMeOrganizatorResults.setTextWithHtml(results)
            binding.profileMeOrganizatorResults.movementMethod = LinkMovementMethod.getInstance()
        }

        // The documents list and its title are hidden together when the organization has no
        // documents.
        documentsAdapter.submitList(organization.documents)
        binding.profileMeOrganizatorDocumentsList.isGoneVisible = organization.documents.isNotEmpty()
        binding.profileMeOrganizatorDocumentsTitle.isGoneVisible = organization.documents.isNotEmpty()

        // The tasks badge takes the counter of the dashboard's first section, and 0 when the
        // dashboard, its sections or that counter is null.
        val countTasks = organizationDashboard?.sections?.get(0)?.counter ?: 0
        bindTaskView(countTasks)
        binding.profileMeOrganizatorContactsSocialsTitle.isGoneVisible = organization.socials.isNotEmpty()
        binding.profileMeOrganizatorContactsSocials.isGoneVisible = organization.socials.isNotEmpty()
        // With more than 3 socials, only the first two non-Site entries are shown, followed by an
        // expand item. With 5 non-Site socials, two items show and the expand item carries 3.
        if (organization.socials.size > 3) {
            // The size test counts Site entries but the shown items don't. With four socials of
            // which one is Site, three remain, so two show plus an expand item carrying 1. With
            // three socials of which one is Site, the else branch shows two items and no expand
            // item.
            socialsAdapter.submitList(persistentListOf<SocialsAdapter.Item>().builder().apply {
                addAll(
                    organization.socials
                        .filter { it.identity != SocialType.Site }
                        .take(2).map { SocialsAdapter.Item.SocialItem(it) }
                )
                // The remaining count is taken from the non-Site entries only.
                add(SocialsAdapter.Item.ExpandItem(organization.socials.count { it.identity != SocialType.Site } - 2))
            }.build())
        } else {
            socialsAdapter.submitList(
                organization.socials
                    .filter { it.identity != SocialType.Site }
                    .map { SocialsAdapter.Item.SocialItem(it) }
            )
        }
    }

    // A count of zero hides the badge; any other value is shown as plain text.
    private fun bindTaskView(countTask: Int) {
        binding.profileMeOrganizatorRequestsCount.text = countTask.toString()
        binding.profileMeOrganizatorRequestsCount.isGoneVisible = countTask != 0
    }

    // Returns an unshown builder. The positive button removes the account, resets the donor
    // onboarding flag, switches the account to Physic, clears user data in a Displaying state,
    // clears the toolbar menu, and navigates to the personal profile. It then refreshes
    // MainActivity's bottom navigation, schedules a refresh of every tab and hides the badge. The
    // cast to MainActivity is unchecked here.
    private fun logoutDialog(): AlertDialog.Builder =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.profile_logout_title)
            .setMessage(R.string.profile_logout_message)
            .setPositiveButton(
                getString(R.string.profile_logout)
            ) { _, _ ->
                accountManager.removeAccount()
                settings.flags.setDonorOnboardingShown(false)
                accountManager.accountType = AccountType.Physic
                // Only a Displaying state is copied, with its user data replaced by an empty Idle
                // value; other states are left unchanged.
                state.agent.sendWhen<ProfilePersonalOrganizationState, ProfilePersonalOrganizationState.Displaying> {
                    it.copy(profileMeDataState = LoadDataPlainState.Idle.empty())
                }
                // Looks up the application toolbar inside this fragment's view and clears its
                // menu. If the view or toolbar is missing, nothing is cleared.
                view?.findViewById<Toolbar>(R.id.application_toolbar)?.menu?.clear()
                findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profile_me)
                (requireActivity() as MainActivity).apply {
                    updateBottomNav()
                    scheduleBottomNavigationAllTabsRefresh()
                    hideNotificationsCountBadge()
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }

    // Shows a title and description. Its only button navigates to the edit screen when a legal or
    // individual organization is passed and typeDraft is neither Rejected nor Banned. The legal
    // case prefers oId and falls back to the organizer id. The callers in this file all pass
    // Banned situations, so their dialogs only close.
    private fun showAlertDialog(
        title: String,
        description: String,
        firstOrganization: AccountType.LegalOrganization? = null,
        oId: OrganizationId? = null,
        secondOrganization: AccountType.PhysicOrganization? = null
    ) {
        MaterialAlertDialogBuilder(requireContext()).apply {
            setTitle(title)
            setMessage(description)
            setPositiveButton(
                getString(R.string.common_got_it)
            ) { _, _ ->
                if (firstOrganization != null &&
                    typeDraft != TypeDraft.Rejected && typeDraft != TypeDraft.Banned
                ) {
                    findNavController().navigate(
                        R.id.action_profileMeOrganizationFragment_to_editOrganizationFragment,
                        bundler.intoBundle(
                            EditOrganizationRequest
                                .DeepLink(
                                    oId ?: OrganizationId.restore(
                                        firstOrganization.organizerId.unwrap().toLong()
                                    )
                                )
                        )
                    )
                } else if (secondOrganization != null &&
                    typeDraft != TypeDraft.Rejected && typeDraft != TypeDraft.Banned
                ) {
                    findNavController().navigate(
                        R.id.action_profileMeOrganizationFragment_to_editOrganizationFragment,
                        bundler.intoBundle(
                            EditOrganizationRequest
                                .DeepLink(
                                    OrganizationId.restore(
                                        secondOrganization.organizerId.unwrap().toLong()
                                    )
                                )
                        )
                    )
                }
            }
        }
            .show()
    }

    // First adds dashboard entries to the popup menu, then installs the click listener. The guard
    // compares the menu's size minus one, or 0 without a menu, with the total user menu item
    // count: a four-item menu and three user items give 3 ≤ 3. Only items with type "dashboard"
    // are added, and an item whose title is already in the menu is skipped.
    fun PopupMenu.handleMenuItemClick() {
        (state.value as? ProfilePersonalOrganizationState.Displaying)?.let { newState ->
            (newState.profileMeDataState as? LoadDataPlainState.Idle.Loaded)?.let { data ->
                if ((menu?.size()?.minus(1) ?: 0) <= data.data.userMenuItem?.size ?: 0 && !wasMenuAdded
                ) {
                    data.data.userMenuItem?.filter { it.type == "dashboard" }
                        ?.forEachIndexed { index, userMenuItem ->
                            val item =
                                menu?.children?.firstOrNull { it.title == userMenuItem.name }
                            if (item == null) {
                                // The icon is loaded as a circle-cropped bitmap, and
                                // MenuIconTarget gets the entry, this fragment, the menu and the
                                // entry's index among the dashboard items.
                                Glide.with(requireActivity())
                                    .asBitmap()
                                    .load(userMenuItem.icon)
                                    .circleCrop()
                                    .into(MenuIconTarget(userMenuItem, this@ProfilePersonalOrganizationFragment, menu, index))
                                wasMenuAdded = true
                            }
                            wasMenuAdded = true
                        }
                }
            }
        }
        // Logout asks for confirmation, and the become-organizer and add-organization items open
        // the same screen. Change-profile does nothing here. Any other item is treated as an
        // account and matched by title.
        setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.main__profile_me___logout -> {
                    metricManager.sendSimpleEvent(
                        "profile_me_logout_click"
                    )
                    firebaseAnalyticManager.sendSimpleEvent("profile_me_logout_click")
                    logoutDialog().show()
                }
                R.id.main_profile_me_become_organizer, R.id.main__profile_me___add_organization -> {
                    findNavController().navigate(
                        R.id.action_profileMeOrganizationFragment_to_becomeOrganizerFragment
                    )
                }
                R.id.main_profile_me_change_profile -> {
                }
                else -> {
                    // The first account whose title matches is applied. LegalOrganization and
                    // ToBeEditOrganization both become a LegalOrganization account, ToBeEdit with
                    // DRAFT status and the others with VALID. User and PhysicOrganization then go
                    // to the personal profile. The two legal kinds refresh the bottom navigation
                    // before reopening this screen's destination.
                    accounts.firstOrNull { account -> account.title == it.title }?.let { account ->
                        when (account) {
                            is PersonalProfileFragment.AccountType.User ->
                                accountManager.accountType = AccountType.Physic

                            is PersonalProfileFragment.AccountType.LegalOrganization ->
                                accountManager
                                    .accountType =
                                    AccountType.LegalOrganization(
                                        OrganizerId.restore(account.organizationId),
                                        OrganizationStatus.VALID
                                    )

                            is PersonalProfileFragment.AccountType.PhysicOrganization ->
                                accountManager
                                    .accountType =
                                    AccountType.PhysicOrganization(
                                        OrganizerId.restore(account.organizationId),
                                        OrganizationStatus.VALID
                                    )

                            is PersonalProfileFragment.AccountType.ToBeEditOrganization ->
                                accountManager
                                    .accountType =
                                    AccountType.LegalOrganization(
                                        OrganizerId.restore(
                                            account.organizationId
                                        ), OrganizationStatus.DRAFT
                                    )
                        }
                        when (account) {
                            is PersonalProfileFragment.AccountType.User -> {
                                findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profile_me)
                                (requireActivity() as? MainActivity)?.updateBottomNav()
                            }

                            is PersonalProfileFragment.AccountType.LegalOrganization -> {
                                (requireActivity() as? MainActivity)?.updateBottomNav()
                                findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profileMeOrganizationFragment)
                            }

                            is PersonalProfileFragment.AccountType.PhysicOrganization -> {
                                findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profile_me)
                                (requireActivity() as? MainActivity)?.updateBottomNav()
                            }

                            is PersonalProfileFragment.AccountType.ToBeEditOrganization -> {
                                (requireActivity() as? MainActivity)?.updateBottomNav()
                                findNavController().navigate(R.id.action_profileMeOrganizationFragment_to_main__profileMeOrganizationFragment)
                            }
                        }
                    }
                }
            }
            // Every item counts as handled, including an unmatched title or the empty
            // change-profile branch.
            return@setOnMenuItemClickListener true
        }
    }

    // Fills the trophies adapter only while it is empty and sets the section's visibility from the
    // receiver list. Because the adapter outlives the view, later calls keep the existing list and
    // only rewrite the count from the adapter's current size.
    fun List<Trophy>.loadTrophies() {
        if (trophiesAdapter.currentList.isEmpty()) {
            val list = Collections.synchronizedList(toMutableList())
            binding.profileMeOrganizatorAboutTrophies
                .visibility = if (isEmpty()) View.GONE else View.VISIBLE
            forEach { _ ->
                trophiesAdapter.submitList(
                    list.map {
                        TrophiesAdapter.Trophy(
                            item = TrophiesAdapter.Item(
                                id = it.id,
                                title = it.title,
                                description = it.description,
                                progress = it.percent,
                                image = it.image
                            )
                        )
                    }
                )
                binding.profileMeOrganizatorAboutTrophiesCount.text =
                    list.size.toString()
            }
        } else {
            binding.profileMeOrganizatorAboutTrophiesCount.text =
                trophiesAdapter.currentList.size.toString()
        }
    }
}


/**
 * Maps a server status string to a TypeDraft through six fixed strings, and leaves any other text
 * as initial. When both binding and context are given, it also tints the status icon and text.
 * Moderation uses the reserved color, Preparing the new color, NotDraft the accepted color, and
 * Rejected, Banned and Removed a shared crimson.
 */
internal fun mapStatusToTypeDraft(
    status: String,
    initial: TypeDraft,
    binding: FragmentProfilePersonalOrganizationBinding?,
    context: Context?
): TypeDraft {
    return when (status) {
        "\u041d\u0430 \u043c\u043e\u0434\u0435\u0440\u0430\u0446\u0438\u0438" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_requests_status_reserved))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_requests_status_reserved))
            }
            TypeDraft.Moderation
        }
        "\u041f\u0440\u043e\u0444\u0438\u043b\u044c \u043d\u0435 \u0437\u0430\u043f\u043e\u043b\u043d\u0435\u043d" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_requests_status_new))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_requests_status_new))
            }
            TypeDraft.Preparing
        }
        "\u041e\u0442\u043a\u043b\u043e\u043d\u0435\u043d\u0430" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_alizarin_crimson))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_alizarin_crimson))
            }
            TypeDraft.Rejected
        }
        "\u0417\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d\u0430" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_alizarin_crimson))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_alizarin_crimson))
            }
            TypeDraft.Banned
        }
        "\u0410\u043a\u0442\u0438\u0432\u043d\u0430\u044f" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_requests_status_accepted))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_requests_status_accepted))
            }
            TypeDraft.NotDraft

        }
        "\u0423\u0434\u0430\u043b\u0435\u043d\u0430\u044f" -> {
            if (context != null && binding != null) {
                binding.organizationStatusIcon.imageTintList =
                    ColorStateList.valueOf(context.getColor(R.color.color_alizarin_crimson))
                binding.organizationStatus.setTextColor(context.getColor(R.color.color_alizarin_crimson))
            }
            TypeDraft.Removed
        }
        else -> initial
    }
}

/**
 * An extension on KodeinAware that resolves its own dependencies. It returns early for a Physic
 * account or any status other than DRAFT. Otherwise it fetches the organization, maps its status,
 * and opens the help screen only for a type in typesFilter. checkOrganizationType leaves Banned
 * out of its filter, so a banned draft maps to OrganizationIsBanned and nothing opens.
 */
suspend fun KodeinAware.checkOrganizationTypeWithNavigation(
    navController: NavController,
    type: HelpMessageType? = null,
    typesFilter: Set<HelpMessageType>
) {
    val accountManager: AccountManager by instance()
    val dobroApi: DobroApi by instance()
    val bundler: Bundler by instance()
    val logger: Logger by logger("OrganizationType")
    // Only organization accounts carry an organizer id; a Physic account yields null and the
    // function stops at the next check.
    val organizerId = when (val account = accountManager.accountType) {
        is AccountType.PhysicOrganization -> account.organizerId
        is AccountType.LegalOrganization -> account.organizerId
        AccountType.Physic -> null
    }

    if (organizerId == null)
        return
    if (accountManager.accountType.getOrganizationStatus() != OrganizationStatus.DRAFT)
        return

    try {
        // A suspending network call that reuses the organizer's raw id as the organization id.
        val request = dobroApi.organization().getOrganization(
            organizerId.unwrap().toLong().let(OrganizationId::restore)
        )

        // Passing null binding and context makes the mapping only pick a type and leave view
        // colors alone; an unknown status gives Default.
        val newType = mapStatusToTypeDraft(request.status, TypeDraft.Default, null, null)

        val setType = when (newType) {
            TypeDraft.Default -> null
            TypeDraft.Moderation -> HelpMessageType.OrganizationOnModeration
            TypeDraft.Rejected -> HelpMessageType.OrganizationIsRejected
            TypeDraft.Preparing -> HelpMessageType.OrganizationIsPreparing
            TypeDraft.Banned -> HelpMessageType.OrganizationIsBanned
            TypeDraft.Removed -> null
            TypeDraft.NotDraft -> null
        }
        // A null mapped type falls back to the caller's type. For Removed with no type given, both
        // are null, so nothing opens.
        val typeToNavigate = setType ?: type
        if (typeToNavigate != null && typeToNavigate in typesFilter) {
            // Only the rejected screen is given the server's reject comment; the other help types
            // open without extra text.
            if (typeToNavigate == HelpMessageType.OrganizationIsRejected) {
                HelpMessageFragment.navigate(navController, bundler).toWithRejectReason(
                    R.id.organizationStatusHelpFragment,
                    typeToNavigate,
                    request.rejectComment
                )
            } else {
                HelpMessageFragment.navigate(navController, bundler)
                    .to(R.id.organizationStatusHelpFragment, typeToNavigate)
            }
        }
    } catch (e: Exception) {
        // Any exception thrown by the fetch or by navigation is logged as a warning with its
        // message and is not rethrown.
        logger.warning { "Organization fetch failed ${e.message}" }
    }
}
