/*
 * Shows an organization's profile: a skeleton while loading, then name, rating, categories,
 * contacts, socials, analytics, description, results, documents, events, vacancies and reviews,
 * with join and leave buttons. OrganizationFragment reads an OrganizerRequest from its arguments.
 * Each onResume turns a Processing state back into Idle, and an Idle state starts loadIdle. Flows
 * built over state.observe() drive the skeleton, the refresh spinner, the bound content, the
 * events list and error messages. Clicks are merged into ClickType values paired with the latest
 * organization data, while join and leave run through a separate task state whose success and
 * failure are observed, and fragment results link the join and authorization screens back to this
 * one.
 */
package ru.melrero.main.organization

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.throttleViewUpdates
import common.library.android.coroutines.withLatestFrom
import common.library.android.dimension.dp
import arrow.core.Some
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.RString
import common.library.android.string.span.spannedString
import common.library.android.widget.onClick
import common.library.android.widget.onRefresh
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.isGoneVisible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.coroutines.bufferLatestOn
import common.library.core.coroutines.filterDefined
import common.library.core.variable.observeWhen
import common.library.core.email.formatDefault
import common.library.core.formatFullEastern
import common.library.core.isNullOrEmpty
import common.library.core.lazyGet
import common.library.core.phone_number.formatInternational
import common.library.core.state.load.LoadDataByIdentityState
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import common.library.core.variable.executeAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.authorization.AuthorizationStubFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.categories.CategoriesAdapter
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setShimmerAnimated
import ru.melrero.core.setTextWithHtml
import ru.melrero.core.socials.SocialsAdapter
import ru.melrero.databinding.FragmentOrganizationBinding
import ru.melrero.domain.AccountType
import ru.melrero.domain.OrganizationId
import ru.melrero.domain.UserId
import ru.melrero.domain.VacancyId
import ru.melrero.domain.events.EventId
import ru.melrero.domain.organization.Organization
import ru.melrero.images
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest
import ru.melrero.main.profile.organization.HelpMessageFragment
import ru.melrero.main.profile.organization.HelpMessageType
import ru.melrero.main.vacancies.VacanciesFragment
import ru.melrero.main.vacancy.VacancyFragment

/**
 * The module binds singletons that the fragment injects. The organization state starts as Idle,
 * which the idleStates subscription in onViewCreated turns into the first load. The join/leave
 * task state starts as an awaiting Idle task, so nothing runs until a request is sent to it. Each
 * of the three adapters gets one injected dependency through instance().
 */
class OrganizationFragment : BaseFragment({
    bind<ScreenState<OrganizationState>>() with singleton { ScreenState(OrganizationState.Idle) }
    bind<EventsAdapter>() with singleton { EventsAdapter(instance()) }
    bind<VacanciesAdapter>() with singleton { VacanciesAdapter(instance()) }
    bind<SocialsAdapter>() with singleton { SocialsAdapter(instance()) }
    bind<ScreenState<TaskActionState<JoinOrLeaveOrganizationRequest>>>() with singleton {
        ScreenState(TaskActionState.Idle.awaiting())
    }
}), HasCustomToolbar {

    override val screenName = "organization"

    // A new OrganizationToolbarLayout is created on each call.
    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return OrganizationToolbarLayout()
    }

    // Assigned in onCreateView; in Kotlin, reading a lateinit property before it is assigned
    // throws UninitializedPropertyAccessException.
    internal lateinit var binding: FragmentOrganizationBinding
    // The view handed to the fragment framework. Its pull gesture feeds refreshProcessing, and its
    // spinner is set by SwipeRefreshUpdater.
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal val state: ScreenState<OrganizationState> by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val errorHandler: ErrorHandler by instance()
    internal val dobroApi: DobroApi by instance()
    private val displayFormat: DisplayFormat by instance()

    internal val socialsAdapter: SocialsAdapter by instance()
    // Created lazily by the fragment itself, unlike the events, vacancies and socials adapters,
    // which come from the DI module.
    private val documentsAdapter: DocumentsAdapter by lazyGet { DocumentsAdapter() }
    private val categoriesAdapter: CategoriesAdapter by lazyGet { CategoriesAdapter() }

    internal val eventsAdapter: EventsAdapter by instance()
    private val vacanciesAdapter: VacanciesAdapter by instance()
    // Built in onViewCreated because its delegate navigates with this fragment's NavController and
    // bundler.
    internal lateinit var reviewAdapter: ReviewAdapter

    internal val joinOrLeaveOrganizationState: ScreenState<TaskActionState<JoinOrLeaveOrganizationRequest>> by instance()
    internal val accountManager: AccountManager by instance()
    internal val bundler: Bundler by instance()
    internal val api: DobroApi by instance()

    // Fragment result keys are the fully qualified class name plus a suffix. requestCodeAuthorize
    // is the key under which authorization is opened from the authorization stub result listener.
    private val requestCodeAuthorize = "${OrganizationFragment::class.qualifiedName}:authorize"
    internal val requestCodeJoinOrganization = "${OrganizationFragment::class.qualifiedName}:join_organization"
    internal val requestCodeAuthorizationStub = "${OrganizationFragment::class.qualifiedName}:authorization_stub"

    // The flow has no replay and no extra buffer, so a value from emit reaches only the collector
    // registered in onViewCreated, and a value emitted while no collector is active is dropped.
    // Each received value is paired with the latest organization data and handed to
    // OrganizationJoinHandler.
    internal val onJoinSuccess = MutableSharedFlow<Unit>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOrganizationBinding.inflate(inflater)
        // The binding root is wrapped in a SwipeRefreshLayout, and the wrapper rather than
        // binding.root is returned, so the wrapper becomes the fragment's view.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Events and vacancies get 8dp horizontal gaps, reviews get 4dp vertical gaps and socials
        // get 4dp horizontal gaps.
        binding.organizationEventsList.adapter = eventsAdapter
        binding.organizationEventsList.addSpacingItemDecoration {
            horizontalSpacing(8.dp)
        }

        binding.organizationVacanciesList.adapter = vacanciesAdapter
        binding.organizationVacanciesList.addSpacingItemDecoration {
            horizontalSpacing(8.dp)
        }

        binding.organizationReviewList.addSpacingItemDecoration {
            verticalSpacing(4.dp)
        }
        // The review adapter reports two kinds of clicks, and both turn into navigation from this
        // screen.
        reviewAdapter = ReviewAdapter(object : ReviewAdapterDelegate {
            override fun onShowEventClicked(eventId: EventId) {
                // The event's numeric id is rewrapped as a VacancyId and opened through the
                // organization-to-vacancy action.
                VacancyFragment.navigate(findNavController(), bundler).toVacancy(
                    R.id.main__organization__to__main__vacancy,
                    VacancyId.restore(eventId.unwrap().toLong())
                )
            }

            override fun onPersonClicked(userId: UserId) {
                // The UserId is written into a fresh Bundle by bundler with its generic type
                // token. This is the same mechanism that reads OrganizerRequest from the
                // arguments.
                findNavController().navigate(
                    R.id.action__to__public_profile,
                    bundler.intoBundle(
                        object : TypeToken<UserId>() {}.type,
                        userId,
                        Bundle(),
                    ),
                )
            }
        })

        binding.organizationContactsSocials.adapter = socialsAdapter
        binding.organizationContactsSocials.addSpacingItemDecoration {
            horizontalSpacing(4.dp)
        }
        binding.organizationDocumentsList.adapter = documentsAdapter
        binding.organizationReviewList.adapter = reviewAdapter
        // Flexbox lays the category chips out in rows that wrap, packed toward the start of each
        // line and aligned to its top.
        binding.organizationCategoriesList.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        binding.organizationCategoriesList.adapter = categoriesAdapter

        // Until the loading flow reports data, the content stays hidden and the skeleton shimmer
        // is shown and animated. OrganizationLoadingVisibility later switches them.
        binding.organizationContent.isGoneVisible = false
        binding.shimmer.organizationSkeletonShimmer.isGoneVisible = true
        binding.shimmer.organizationSkeletonShimmer.setShimmerAnimated(true)

        // Each document click is throttled, then its Uri is opened with ACTION_VIEW.
        viewLifecycleOwner.repeatOnResume {
            documentsAdapter.onItemClick.throttleUserInput()
                .subscribeToFlow { startActivity(Intent(Intent.ACTION_VIEW, it)) }
        }

        // The arguments must deserialize into an OrganizerRequest. If they are missing or hold
        // another type, the safe cast gives null, the request is logged and the screen navigates
        // up. The return leaves onViewCreated before any state subscription or result listener
        // below is registered.
        val params: OrganizerRequest? = arguments?.let {
            bundler.fromBundle(object : TypeToken<OrganizerRequest>() {}.type, it) as? OrganizerRequest
        }
        params ?: run {
            logger.debug { "Illegal param request: $params" }
            findNavController().navigateUp()
            return
        }

        // A refresh restarts both loads of a Processing state.
        viewLifecycleOwner.repeatOnResume {
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow { refreshProcessing() }
        }

        // Any Idle sent to the state (the first start or onResume) turns into a fresh load of the
        // organization and its events.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .idleStates()
                .subscribeToFlow { loadIdle(params) }
        }

        // Content appears once both loads have data; until then the skeleton stays animated.
        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChanged keeps the skeleton and content switch from rerunning while the
            // derived loading value repeats.
            OrganizationLoadingFlow(state.observe())
                .distinctUntilChanged()
                .subscribeToFlow { OrganizationLoadingVisibility(this@OrganizationFragment)(it) }
        }

        // The spinner shows only while a pull to refresh reloads both.
        viewLifecycleOwner.repeatOnResume {
            ForegroundReloadingFlow(state.observe())
                .distinctUntilChanged()
                .subscribeToFlow { SwipeRefreshUpdater(this@OrganizationFragment)(it) }
        }

        // Both buttons stay disabled while a join or leave is running.
        viewLifecycleOwner.repeatOnResume {
            TaskInProgressFlow(joinOrLeaveOrganizationState.observe())
                .subscribeToFlow { isProcessing ->
                    binding.organizationJoin.isEnabled = !isProcessing
                    binding.organizationLeave.isEnabled = !isProcessing
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // Only Processing states whose organization is loaded or reloading yield Organization
            // data. contentEqualTo drops values that would rebind identical content, and
            // throttleViewUpdates limits how often OrganizationContentBinder runs.
            OrganizationDataFlow(OrganizationLoadedOrReloadingFlow(ProcessingOnlyFlow(state.observe())))
                .distinctUntilChanged { old, new -> old.contentEqualTo(new) }
                .throttleViewUpdates()
                .subscribeToFlow { OrganizationContentBinder(this@OrganizationFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // The events part of the state arrives as an option. Only Some values pass, their
            // payload it.t is unwrapped, and bindEvents runs only when that payload changes.
            SomeFilterFlow(OrganizationEventsOptionFlow(state.observe()))
                .map { it.t }
                .distinctUntilChanged()
                .subscribeToFlow { bindEvents(it) }
        }

        // A failed load shows its message once and is then marked handled.
        viewLifecycleOwner.repeatOnResume {
            // onEach sits before throttleErrorMessages, so each Some reaches AgentFailureSender
            // whatever the throttle later passes on. The cast to Some after the filter therefore
            // cannot fail.
            ProcessingErrorMapFlow(ProcessingOnlyFlow(state.observe()), this@OrganizationFragment)
                .filter { it is Some }
                .onEach { AgentFailureSender(this@OrganizationFragment)(it) }
                .map { it as Some<RString> }
                .throttleErrorMessages()
                .subscribeToFlow { FailureMessageShower(this@OrganizationFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume { OrganizationLoadingLambda(state, this@OrganizationFragment)(this) }
        viewLifecycleOwner.repeatOnResume { collectLoadingByIdentity(state) }

        viewLifecycleOwner.repeatOnResume {
            // A social click is throttled and opened through openUri.
            socialsAdapter.onSocialClick.throttleUserInput()
                .subscribeToFlow { openUri(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            eventsAdapter.onItemClick.throttleUserInput()
                .subscribeToFlow { openEvent(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            vacanciesAdapter.onItemClick.throttleUserInput()
                .subscribeToFlow { openVacancy(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Every clickable part of the screen becomes one ClickType, so a single handler
            // decides what each does with the organization shown. Events and Vacancies each come
            // from two sources: the section's All button and the adapter's own all-items flow.
            merge(
                binding.organizationId.onClick.map { ClickType.Id },
                binding.organizationJoin.onClick.map { ClickType.Join },
                binding.organizationLeave.onClick.map { ClickType.Leave },
                binding.organizationContactsSite.onClick.map { ClickType.Site },
                binding.organizationContactsEmail.onClick.map { ClickType.Email },
                binding.organizationInfoImages.onClick.map { ClickType.Images },
                binding.organizationInfoVideos.onClick.map { ClickType.Videos },
                socialsAdapter.onExpandClick.map { ClickType.SocialsExpand },
                binding.organizationEventsAll.onClick.map { ClickType.Events },
                binding.organizationReviewAll.onClick.map { ClickType.Reviews },
                eventsAdapter.onAllEventsClick.map { ClickType.Events },
                binding.organizationVacanciesAll.onClick.map { ClickType.Vacancies },
                vacanciesAdapter.onAllVacanciesClick.map { ClickType.Vacancies },
            )
                .withLatestFrom(OrganizationDataFlow(OrganizationLoadedOrReloadingFlow(ProcessingOnlyFlow(state.observe()))))
                .throttleUserInput()
                .subscribeToFlow { OrganizationClickHandler(this@OrganizationFragment).handle(it) }
        }

        // A completed join opens the join dialog of the organization's organizer.
        viewLifecycleOwner.repeatOnResume {
            onJoinSuccess
                .withLatestFrom(OrganizationDataFlow(OrganizationLoadedOrReloadingFlow(ProcessingOnlyFlow(state.observe()))))
                .subscribeToFlow { OrganizationJoinHandler(this@OrganizationFragment)(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // executeAction runs joinOrLeaveOrganization for each request placed in the task
            // state, for example by LeaveOrganizationAction from leaveDialog. A failure is passed
            // to onJoinOrLeaveFailure together with its request.
            joinOrLeaveOrganizationState.executeAction(
                this,
                { request -> joinOrLeaveOrganization(request) },
                { request, e -> onJoinOrLeaveFailure(request, e) }
            )
        }

        viewLifecycleOwner.repeatOnResume {
            // The block's coroutine scope is captured under its own name and handed to
            // onJoinOrLeaveSuccess with each successful completion.
            val scope = this
            joinOrLeaveOrganizationState
                .observe()
                .filterIsInstance<TaskActionState.Idle.Completed.Success<JoinOrLeaveOrganizationRequest>>()
                .subscribeToFlow { onJoinOrLeaveSuccess(it, scope) }
        }

        // Only errors that map to a message are shown; the task is reset either way.
        viewLifecycleOwner.repeatOnResume {
            FailMessageFlow(FailedOnlyFlow(joinOrLeaveOrganizationState.observe()), this@OrganizationFragment)
                                .filterIsInstance<Some<RString>>()
                .throttleErrorMessages()
                .subscribeToFlow { showJoinOrLeaveResult(this@OrganizationFragment, it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Only the tapped category's title is passed, under the key "category", to the
            // category info screen.
            categoriesAdapter.onItemClick.throttleUserInput()
                .subscribeToFlow {
                    findNavController().navigate(
                        R.id.main__organization__to__category_info,
                        bundleOf(
                            "category" to it.item.title
                        )
                    )
                }
        }

        // A result under requestCodeJoinOrganization that parses into OrganizationJoinResult opens
        // that organizer's vacancies; any other bundle is ignored. Because it is tied to
        // viewLifecycleOwner, AndroidX removes the listener once the view is destroyed.
        parentFragmentManager.setFragmentResultListener(requestCodeJoinOrganization, viewLifecycleOwner) { _, bundle ->
            (bundler.fromBundle(
                object : TypeToken<OrganizationJoinResult>() {}.type,
                bundle,
            ) as? OrganizationJoinResult)?.let {
                VacanciesFragment.navigate(findNavController(), bundler).toOrganizationVacancies(
                    R.id.main__organization__to__main__vacancies,
                    it.organizerId
                )
            }
        }

        // Any result from the authorization stub opens authorization for a result under
        // requestCodeAuthorize; the bundle itself is not read.
        parentFragmentManager.setFragmentResultListener(requestCodeAuthorizationStub, viewLifecycleOwner) { _, _ ->
            AuthorizationFragment.Companion.navigate(findNavController(), bundler).toAuthorizationForResult(
                R.id.main__organization__to__main__authorization,
                requestCodeAuthorize
            )
        }

    }

    // Runs on every resume, after onViewCreated on the first one, and may show a help screen
    // before resetting the load state.
    override fun onResume() {
        super.onResume()

        // The arguments are parsed again here, and a missing or wrong request also navigates up
        // and skips the state reset.
        val params: OrganizerRequest? = arguments?.let {
            bundler.fromBundle(object : TypeToken<OrganizerRequest>() {}.type, it) as? OrganizerRequest
        }
        params ?: run {
            logger.debug { "Illegal param request: $params" }
            findNavController().navigateUp()
            return
        }
        // A screen opened from a deep link by an account whose type is not Physic first shows the
        // volunteer deep-link help message.
        if (accountManager.accountType != AccountType.Physic && params.fromDeeplink) {
            HelpMessageFragment.Companion.navigate(findNavController(), bundler).to(
                R.id.organizationStatusHelpFragment,
                HelpMessageType.VolunteerDeeplink
            )
        }
        // Resetting a Processing state to Idle makes the idleStates subscription reload the
        // organization and its events on every resume. Any other state is sent back unchanged, so
        // an Idle load is not restarted twice.
        state.agent.send { if (it is OrganizationState.Processing) OrganizationState.Idle else it }
    }

    // Fills every static section from one Organization. Each section's visibility follows its own
    // field, and list sections hide when their list is empty.
    internal fun bindContentView(organization: Organization) {
        // For a verified organizer, the verified badge image follows the name and a space; other
        // organizers show the plain name.
        binding.organizationName.text = if (organization.organizer.isVerified) {
            requireContext().spannedString {
                append(organization.name).append(' ')
                    .append()
                    .image(R.drawable.ic_profile_volunteer_book_verified)
            }
        } else {
            organization.name
        }
        images
            .load(organization.icon)
            .circleCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.organizationLogo)

        // The rating row hides when the organizer has no rating, and its text is then set to null.
        binding.organizationRatingContainer.isGoneVisible = organization.organizer.rating != null
        binding.organizationRating.text =
            organization.organizer.rating?.let { displayFormat.ratingFormatter().format(it) }

        // The id line holds the profile_id label, the numeric identity, two spaces and a copy
        // icon. Tapping it emits ClickType.Id.
        binding.organizationId.text = requireContext().spannedString {
            append(R.string.profile_id).append(' ')
                .append(organization.identity.unwrap().toString()).append(' ').append(' ')
                .append()
                .image(R.drawable.ic_copy_variant_20)
        }

        // Exactly one of join and leave is visible, and the joined mark is shown together with
        // leave.
        binding.organizationJoin.isGoneVisible = !organization.isJoined
        binding.organizationLeave.isGoneVisible = organization.isJoined
        binding.organizationJoined.isGoneVisible = organization.isJoined

        // Each category becomes an adapter item that keeps its id as a Long plus its title, icon
        // and color. The list and its title hide when there are no categories.
        categoriesAdapter.submitList(organization.categories.map {
            CategoriesAdapter.Category(CategoriesAdapter.Item(
                it.id.unwrap().toLong(),
                it.title,
                it.icon,
                it.color
            ))
        })
        binding.organizationCategoriesList.isGoneVisible = organization.categories.isNotEmpty()
        binding.organizationCategoriesTitle.isGoneVisible = organization.categories.isNotEmpty()

        binding.organizationInfoFullName.text = organization.organizer.fullName
        binding.organizationInfoFullName.isGoneVisible = organization.organizer.fullName.isNotEmpty()

        // The contacts block shows if phone, email, settlement or leader is non-null, or if the
        // site is non-null and non-empty. Each row below follows only its own field.
        binding.organizationContacts.isGoneVisible = organization.phone != null
                    || organization.email != null
                    || organization.settlement != null
                    || organization.leader != null
                    || !organization.site.isNullOrEmpty()
        binding.organizationContactsPhone.isGoneVisible = organization.phone != null
        // The phone and email rows get text only when their value is present; a hidden row keeps
        // whatever text it had before.
        organization.phone?.let { binding.organizationContactsPhone.text = getString(R.string.field_phone_with_value, it.formatInternational()) }
        binding.organizationContactsEmail.isGoneVisible = organization.email != null
        organization.email?.let { email ->
            binding.organizationContactsEmail.text = requireContext().spannedString {
                append(R.string.field_email_with_colon)
                    .append(' ')
                    .append(email.formatDefault())
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
            }
        }

        binding.organizationContactsAddress.isGoneVisible = organization.settlement != null
        organization.settlement?.let { binding.organizationContactsAddress.text = getString(R.string.field_address_with_value, it) }
        binding.organizationContactsLeader.isGoneVisible = organization.leader != null
        organization.leader?.let { binding.organizationContactsLeader.text = getString(R.string.fields_director_with_value, it.name.formatFullEastern()) }
        binding.organizationContactsSite.isGoneVisible = !organization.site.isNullOrEmpty()
        // The site text is set for any non-null site, but the row is shown only when the site is
        // also non-empty.
        organization.site?.let { site ->
            binding.organizationContactsSite.text = requireContext().spannedString {
                append(R.string.fields_site_with_colon)
                    .append(' ')
                    .append(site)
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
            }
        }

        binding.organizationContactsSocialsTitle.isGoneVisible = organization.socials.isNotEmpty()
        binding.organizationContactsSocials.isGoneVisible = organization.socials.isNotEmpty()
        // More than three socials collapse to the first two plus an expand item that carries the
        // number left out. For example, five socials give two items and ExpandItem(3). Three or
        // fewer socials are all shown.
        if (organization.socials.size > 3) {
            socialsAdapter.submitList(buildList {
                addAll(organization.socials.take(2).map(SocialsAdapter.Item::SocialItem))
                add(SocialsAdapter.Item.ExpandItem(organization.socials.size - 2))
            })
        } else {
            socialsAdapter.submitList(organization.socials.map(SocialsAdapter.Item::SocialItem))
        }

        // Only regional networks change the analytics title; for other organizers the title keeps
        // the text it already has.
        if (organization.organizer.isRegionalNetwork) {
            binding.organizationAnalyticsTitle.text = getString(R.string.organization_network_analytics)
        }
        // A missing statistic is shown as 0.
        binding.organizationAnalyticsVolunteersCount.text = organization.organizer.statistic.volunteersCount?.toString() ?: "0"
        binding.organizationAnalyticsHoursCount.text = organization.organizer.statistic.hours?.toString() ?: "0"
        binding.organizationAnalyticsEventsCount.text = organization.organizer.statistic.eventsCount?.toString() ?: "0"
        // The description title needs non-empty text, but the body only needs non-null text. The
        // HTML is rendered, and LinkMovementMethod makes its links clickable.
        binding.organizationDescriptionTitle.isGoneVisible = !organization.description.isNullOrEmpty()
        binding.organizationDescription.isGoneVisible = organization.description != null
        organization.description?.let {
            binding.organizationDescription.setTextWithHtml(it)
            binding.organizationDescription.movementMethod = LinkMovementMethod.getInstance()
        }

        // Results and their title show whenever the results are non-null, rendered and made
        // clickable the same way as the description.
        binding.organizationResultsTitle.isGoneVisible = organization.results != null
        binding.organizationResults.isGoneVisible = organization.results != null
        organization.results?.let {
            binding.organizationResults.setTextWithHtml(it)
            binding.organizationResults.movementMethod = LinkMovementMethod.getInstance()
        }

        // The documents list and its title hide when there are no documents.
        documentsAdapter.submitList(organization.documents)
        binding.organizationDocumentsList.isGoneVisible = organization.documents.isNotEmpty()
        binding.organizationDocumentsTitle.isGoneVisible = organization.documents.isNotEmpty()
    }

    // Tags for the merged click sources in onViewCreated; OrganizationClickHandler receives one of
    // them with the current organization.
    enum class ClickType {
        Id, Join, Leave, SocialsExpand, Site, Images, Videos, Email, Events, Vacancies, Reviews;
    }

    // Returns a builder without showing it, so the caller must call show. Cancel only dismisses
    // the dialog; confirming either starts the leave or asks the user to sign in.
    internal fun leaveDialog(organizationId: OrganizationId): AlertDialog.Builder =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.organization_leave_title)
            .setMessage(R.string.organization_leave_message)
            .setPositiveButton(getString(R.string.organization_leave_button)) { _, _ ->
                val accountInfo = accountManager.info

                // Leaving needs a user account with loaded info. Otherwise the authorization stub
                // opens, and its result, through the listener on requestCodeAuthorizationStub,
                // leads on to authorization.
                if (accountManager.hasUserAccount() && accountInfo != null) {
                    // The task state's new value comes from LeaveOrganizationAction applied to its
                    // current value. executeAction in onViewCreated then runs the resulting
                    // request.
                    joinOrLeaveOrganizationState.send { LeaveOrganizationAction(organizationId)(it) }
                } else {
                    AuthorizationStubFragment.Companion.navigate(findNavController(), bundler).toAuthorizationStub(
                        requestCodeAuthorizationStub
                    )
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
}
