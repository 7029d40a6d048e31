package ru.melrero.main.organization

import android.content.ClipData
import android.content.ClipboardManager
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
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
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
import common.library.core.state.load.handleLoadingByIdentity
import common.library.core.state.task.TaskActionState
import common.library.core.variable.ScreenState
import common.library.core.variable.executeAction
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

class OrganizationFragment : BaseFragment({
    /**
     * The screen starts Idle, which the Idle observer turns into the first load.
     */
    bind<ScreenState<OrganizationState>>() with singleton { ScreenState(OrganizationState.Idle) }
    bind<EventsAdapter>() with singleton { EventsAdapter(instance()) }
    bind<VacanciesAdapter>() with singleton { VacanciesAdapter(instance()) }
    bind<SocialsAdapter>() with singleton { SocialsAdapter(instance()) }
    bind<ScreenState<TaskActionState<JoinOrLeaveOrganizationRequest>>>() with singleton {
        ScreenState(TaskActionState.Idle.awaiting())
    }
}), HasCustomToolbar {

    override val screenName = "organization"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return OrganizationFragmentCustomToolbar()
    }

    private lateinit var binding: FragmentOrganizationBinding
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private val state: ScreenState<OrganizationState> by instance()
    private val messageDisplay: MessageDisplay by instance()
    private val errorHandler: ErrorHandler by instance()
    private val dobroApi: DobroApi by instance()
    private val displayFormat: DisplayFormat by instance()

    private val socialsAdapter: SocialsAdapter by instance()
    private val documentsAdapter: DocumentsAdapter by lazyGet { DocumentsAdapter() }
    private val categoriesAdapter: CategoriesAdapter by lazyGet { CategoriesAdapter() }

    private val eventsAdapter: EventsAdapter by instance()
    private val vacanciesAdapter: VacanciesAdapter by instance()
    private lateinit var reviewAdapter: ReviewAdapter

    private val joinOrLeaveOrganizationState: ScreenState<TaskActionState<JoinOrLeaveOrganizationRequest>> by instance()
    private val accountManager: AccountManager by instance()
    private val bundler: Bundler by instance()
    private val api: DobroApi by instance()

    // The keys are prefixed with the class name so they do not collide with other result keys on
    // the shared parentFragmentManager.
    private val requestCodeAuthorize = "${OrganizationFragment::class.qualifiedName}:authorize"
    private val requestCodeJoinOrganization = "${OrganizationFragment::class.qualifiedName}:join_organization"
    private val requestCodeAuthorizationStub = "${OrganizationFragment::class.qualifiedName}:authorization_stub"

    // No replay: an emission with no active collector (for example while the screen is paused) is
    // lost, not delivered later.
    private val onJoinSuccess = MutableSharedFlow<Unit>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base view is not used. The inflated root is wrapped so that the SwipeRefreshLayout,
        // returned as the fragment view, spans the whole content.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOrganizationBinding.inflate(inflater)
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.organizationEventsList.adapter = eventsAdapter
        binding.organizationEventsList.addSpacingItemDecoration {
            it.horizontalSpacing(8.dp)
        }

        binding.organizationVacanciesList.adapter = vacanciesAdapter
        binding.organizationVacanciesList.addSpacingItemDecoration {
            it.horizontalSpacing(8.dp)
        }

        binding.organizationReviewList.addSpacingItemDecoration {
            it.verticalSpacing(4.dp)
        }
        reviewAdapter = ReviewAdapter(object : ReviewAdapterDelegate {
            override fun onShowEventClicked(eventId: EventId) {
                // As with the events list, a review's event is opened in the vacancy screen under
                // the same numeric id.
                VacancyFragment.navigate(findNavController(), bundler).toVacancy(
                    R.id.main__organization__to__main__vacancy,
                    VacancyId.restore(eventId.unwrap().toLong())
                )
            }

            override fun onPersonClicked(userId: UserId) {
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
            it.horizontalSpacing(4.dp)
        }
        binding.organizationDocumentsList.adapter = documentsAdapter
        binding.organizationReviewList.adapter = reviewAdapter
        binding.organizationCategoriesList.layoutManager = FlexboxLayoutManager(requireContext()).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        binding.organizationCategoriesList.adapter = categoriesAdapter

        // The initial state is the skeleton: content stays hidden until the Loaded observer below
        // swaps them.
        binding.organizationContent.isGoneVisible = false
        binding.shimmer.organizationSkeletonShimmer.isGoneVisible = true
        binding.shimmer.organizationSkeletonShimmer.setShimmerAnimated(true)

        viewLifecycleOwner.repeatOnResume {
            documentsAdapter.onItemClick.throttleUserInput()
                .subscribeToFlow { startActivity(Intent(Intent.ACTION_VIEW, it.url)) }
        }

        // Without a valid OrganizerRequest the screen leaves before any load subscription below is
        // set up, so no request is made without an organizer id.
        val params: OrganizerRequest? = arguments?.let {
            bundler.fromBundle(object : TypeToken<OrganizerRequest>() {}.type, it) as? OrganizerRequest
        }
        params ?: run {
            logger.debug { "Illegal param request: $params" }
            findNavController().navigateUp()
            return
        }

        // A refresh only resets the state to Idle; the Idle observer then performs the actual
        // load.
        viewLifecycleOwner.repeatOnResume {
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow { state.send { OrganizationState.Idle } }
        }

        // This is the reload loop. Any Idle sent to the state (pull to refresh, onResume, or the
        // end of a join or leave request) turns into a fresh load for the same organizer id.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<OrganizationState.Idle>()
                .subscribeToFlow {
                    state.send { OrganizationState.Processing.load(params.organizerId) }
                }
        }

        // Content appears only once the organization is Loaded. On Failed the skeleton stays
        // visible and animated, and the content stays hidden.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { it is OrganizationState.Processing && it.organization is LoadDataByIdentityState.Loaded }
                .distinctUntilChanged()
                .subscribeToFlow { isLoaded ->
                    binding.shimmer.organizationSkeletonShimmer.setShimmerAnimated(!isLoaded)
                    binding.shimmer.organizationSkeletonShimmer.isGoneVisible = !isLoaded
                    binding.organizationContent.isGoneVisible = isLoaded
                }
        }

        // The spinner shows only while the organization is Loading.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { it is OrganizationState.Processing && it.organization is LoadDataByIdentityState.Loading }
                .distinctUntilChanged()
                .subscribeToFlow { swipeRefreshLayout.isRefreshing = it }
        }

        // Both buttons stay disabled for any non-Idle task state, so a second join or leave cannot
        // start while one is running.
        viewLifecycleOwner.repeatOnResume {
            joinOrLeaveOrganizationState.observe()
                .map { it !is TaskActionState.Idle }
                .subscribeToFlow { isProcessing ->
                    binding.organizationJoin.isEnabled = !isProcessing
                    binding.organizationLeave.isEnabled = !isProcessing
                }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<OrganizationState.Processing>()
                .filter { it.organization is LoadDataByIdentityState.Loaded }
                .map { (it.organization as LoadDataByIdentityState.Loaded<Organization, OrganizationId>).data }
                .throttleViewUpdates()
                .subscribeToFlow {
                    bindContentView(it)
                }
        }

        // reviews may be null; those values are skipped, and an unchanged list is not resubmitted.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .map { (it as? OrganizationState.Processing)?.reviews }
                .filterDefined()
                .distinctUntilChanged()
                .throttleUserInput()
                .subscribeToFlow { reviewAdapter.submitList(it) }
        }

        // onEach sits before the Failed filter, so the refresh indicator is cleared for Loaded as
        // well as Failed, not only on errors.
        viewLifecycleOwner.repeatOnResume {
            state.observe()
                .observeWhen<OrganizationState.Processing>()
                .map { it.organization }
                .onEach {
                    if (it !is LoadDataByIdentityState.Loading) {
                        swipeRefreshLayout.isRefreshing = false
                    }
                }
                .filterIsInstance<LoadDataByIdentityState.Failed<Organization, OrganizationId>>()
                .throttleErrorMessages()
                .subscribeToFlow {
                    messageDisplay.showError(errorHandler.getMessage(it.error))
                }
        }

        // Two loaders run from the same state: one fetches the organization, the other its
        // reviews, both from the id given to Processing.load.
        viewLifecycleOwner.repeatOnResume {
            handleLoadingByIdentity(state) { organizationId ->
                dobroApi.organizations().get(organizationId)
            }
        }
        viewLifecycleOwner.repeatOnResume {
            handleLoadingByIdentity(state) { organizationId ->
                api.organizations().reviews(organizationId)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            socialsAdapter.onSocialClick.throttleUserInput()
                .subscribeToFlow { startActivity(Intent(Intent.ACTION_VIEW, it.link)) }
        }

        // The event id is reused as a VacancyId, so events open in the vacancy screen.
        viewLifecycleOwner.repeatOnResume {
            eventsAdapter.onItemClick.throttleUserInput()
                .subscribeToFlow {
                    VacancyFragment.navigate(findNavController(), bundler).toVacancy(
                        R.id.main__organization__to__main__vacancy,
                        VacancyId.restore(it.id.unwrap().toLong())
                    )
                }
        }

        viewLifecycleOwner.repeatOnResume {
            vacanciesAdapter.onItemClick.throttleUserInput()
                .subscribeToFlow {
                    VacancyFragment.navigate(findNavController(), bundler).toVacancy(
                        R.id.main__organization__to__main__vacancy,
                        it.id
                    )
                }
        }

        // withLatestFrom pairs each click with the newest loaded organization, so clicks before
        // the first Loaded value have nothing to pair with. Events and Vacancies each have two
        // click sources that lead to the same action.
        viewLifecycleOwner.repeatOnResume {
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
                .withLatestFrom(
                    state.observe()
                        .observeWhen<OrganizationState.Processing>()
                        .map { it.organization }
                        .filterIsInstance<LoadDataByIdentityState.Loaded<Organization, OrganizationId>>()
                        .map { it.data }
                )
                .throttleUserInput()
                .subscribeToFlow { (clickType, organization) ->
                    when (clickType) {
                        // getSystemService may return null, in which case nothing is copied. The
                        // clip holds only the numeric id.
                        ClickType.Id -> requireContext().getSystemService(ClipboardManager::class.java)
                            ?.setPrimaryClip(ClipData.newPlainText(null, organization.identity.unwrap().toString()))

                        // execute is applied only to an Idle task. Otherwise the state is returned
                        // as is, so a tap while a request is running starts nothing new.
                        ClickType.Join -> if (accountManager.hasUserAccount()) {
                            joinOrLeaveOrganizationState.send {
                                (it as? TaskActionState.Idle)?.execute(
                                    JoinOrLeaveOrganizationRequest.Join(organization.identity)
                                ) ?: it
                            }
                        } else {
                            AuthorizationStubFragment.Companion.navigate(findNavController(), bundler).toAuthorizationStub(
                                requestCodeAuthorizationStub
                            )
                        }

                        // Leaving always goes through a confirmation dialog first.
                        ClickType.Leave -> leaveDialog(organization.identity).show()

                        // A null site makes the click a no-op.
                        ClickType.Site -> organization.site?.let {
                            startActivity(Intent(Intent.ACTION_VIEW, it))
                        }

                        ClickType.Images -> findNavController().navigate(
                            R.id.main__organization__to__organization_images,
                            bundler.intoBundle(object : TypeToken<OrganizationId>() {}.type, organization.identity, Bundle())
                        )

                        ClickType.Videos -> findNavController().navigate(
                            R.id.main__organization__to__organization_videos,
                            bundler.intoBundle(object : TypeToken<OrganizationId>() {}.type, organization.identity, Bundle())
                        )

                        // Expanding replaces the collapsed list with every social as a plain item,
                        // which drops the expand item.
                        ClickType.SocialsExpand -> socialsAdapter.submitList(
                            organization.socials.map(SocialsAdapter.Item::SocialItem)
                        )

                        // The address is sent as a mailto Uri, so only apps that handle email
                        // receive it.
                        ClickType.Email -> organization.email?.let { email ->
                            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${email.formatDefault()}")))
                        }

                        ClickType.Events -> findNavController().navigate(
                            R.id.main__organization__to__main__events,
                            bundler.intoBundle(object : TypeToken<OrganizationId>() {}.type, organization.identity, Bundle())
                        )

                        ClickType.Reviews -> findNavController().navigate(
                            R.id.main__organization__to__organization_reviews,
                            bundler.intoBundle(object : TypeToken<OrganizationId>() {}.type, organization.identity, Bundle())
                        )

                        // The vacancies list is keyed by the organizer id, not by the organization
                        // identity.
                        ClickType.Vacancies -> VacanciesFragment.navigate(findNavController(), bundler).toOrganizationVacancies(
                            R.id.main__organization__to__main__vacancies,
                            organization.organizer.id
                        )
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            onJoinSuccess
                .withLatestFrom(
                    state.observe()
                        .observeWhen<OrganizationState.Processing>()
                        .map { it.organization }
                        .filterIsInstance<LoadDataByIdentityState.Loaded<Organization, OrganizationId>>()
                        .map { it.data }
                )
                .subscribeToFlow { (_, organization) ->
                    VacanciesFragment.navigate(findNavController(), bundler).toOrganizationVacancies(
                        R.id.main__organization__to__main__vacancies,
                        organization.organizer.id
                    )
                }
        }

        viewLifecycleOwner.repeatOnResume {
            // The second callback sends Idle to the organization state after the request ends, so
            // isJoined and the join and leave buttons are re-read from the server.
            joinOrLeaveOrganizationState.executeAction(
                this,
                { request ->
                    when (request) {
                        is JoinOrLeaveOrganizationRequest.Join -> dobroApi.organizations().join(request.organizationId)
                        is JoinOrLeaveOrganizationRequest.Leave -> dobroApi.organizations().leave(request.organizationId)
                    }
                },
                { _, _ -> state.send { OrganizationState.Idle } }
            )
        }

        viewLifecycleOwner.repeatOnResume {
            joinOrLeaveOrganizationState
                .observe()
                .bufferLatestOn()
                .filterIsInstance<TaskActionState.Completed<JoinOrLeaveOrganizationRequest>>()
                .subscribeToFlow {
                    // emit on a MutableSharedFlow with no replay or buffer suspends until every
                    // collector takes the value. Launching keeps this collector from blocking on
                    // it.
                    launch { onJoinSuccess.emit(Unit) }
                }
        }

        // Only errors that the handler maps to an ErrorHandler.Message are shown; other results
        // are dropped.
        viewLifecycleOwner.repeatOnResume {
            joinOrLeaveOrganizationState
                .observe()
                .observeWhen<TaskActionState.Failed<JoinOrLeaveOrganizationRequest>>()
                .map { errorHandler.getMessage(it.error) }
                .filterIsInstance<ErrorHandler.Message>()
                .throttleErrorMessages()
                .subscribeToFlow { messageDisplay.showError(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            categoriesAdapter.onItemClick.throttleUserInput()
                .subscribeToFlow {
                    // The category is passed only by its title, under the "category" key.
                    findNavController().navigate(
                        R.id.main__organization__to__category_info,
                        bundleOf(
                            "category" to it.title
                        )
                    )
                }
        }

        // Registered with viewLifecycleOwner, so the listener is removed with the view. A result
        // that does not parse as OrganizationJoinResult is ignored.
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

        // Leaving the authorization stub opens the real authorization screen for a result under
        // requestCodeAuthorize.
        parentFragmentManager.setFragmentResultListener(requestCodeAuthorizationStub, viewLifecycleOwner) { _, _ ->
            AuthorizationFragment.Companion.navigate(findNavController(), bundler).toAuthorizationForResult(
                R.id.main__organization__to__main__authorization,
                requestCodeAuthorize
            )
        }

    }

    override fun onResume() {
        super.onResume()

        val params: OrganizerRequest? = arguments?.let {
            bundler.fromBundle(object : TypeToken<OrganizerRequest>() {}.type, it) as? OrganizerRequest
        }
        params ?: run {
            logger.debug { "Illegal param request: $params" }
            findNavController().navigateUp()
            return
        }
        // This check runs on every resume, so the help message opens again each time the screen
        // resumes with fromDeeplink set and a non-Physic account.
        if (accountManager.accountType != AccountType.Physic && params.fromDeeplink) {
            HelpMessageFragment.Companion.navigate(findNavController(), bundler).to(
                R.id.organizationStatusHelpFragment,
                HelpMessageType.VolunteerDeeplink
            )
        }
        // Every resume resets a Processing state back to Idle, which triggers the reload above.
        // Idle or other states are left untouched, so a load that has not started yet does not run
        // twice.
        state.agent.send { if (it is OrganizationState.Processing) OrganizationState.Idle else it }
    }

    private fun bindContentView(organization: Organization) {
        // Verified organizers get an inline badge image after a space following the name.
        binding.organizationName.text = if (organization.organizer.isVerified) {
            spannedString(requireContext()) {
                it.append(organization.name).append(' ')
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

        // The rating row is hidden when the organizer has no rating.
        binding.organizationRatingContainer.isGoneVisible = organization.organizer.rating != null
        binding.organizationRating.text =
            organization.organizer.rating?.let { displayFormat.ratingFormatter().format(it) }

        // The copy icon marks the id as tappable; the tap copies the id (see ClickType.Id).
        binding.organizationId.text = spannedString(requireContext()) {
            it.append(R.string.profile_id).append(' ')
                .append(organization.identity.unwrap().toString()).append(' ').append(' ')
                .append()
                .image(R.drawable.ic_copy_variant_20)
        }

        // Join is shown when the user is not a member; Leave and the joined label are shown when
        // they are.
        binding.organizationJoin.isGoneVisible = !organization.isJoined
        binding.organizationLeave.isGoneVisible = organization.isJoined
        binding.organizationJoined.isGoneVisible = organization.isJoined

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

        // The contacts block shows if any contact field is present. An empty site string counts as
        // absent, matching the site row below.
        binding.organizationContacts.isGoneVisible = organization.phone != null
                    || organization.email != null
                    || organization.settlement != null
                    || organization.leader != null
                    || !organization.site.isNullOrEmpty()
        binding.organizationContactsPhone.isGoneVisible = organization.phone != null
        organization.phone?.let { binding.organizationContactsPhone.text = getString(R.string.field_phone_with_value, it.formatInternational()) }
        binding.organizationContactsEmail.isGoneVisible = organization.email != null
        organization.email?.let { email ->
            binding.organizationContactsEmail.text = spannedString(requireContext()) {
                it.append(R.string.field_email_with_colon)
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
        organization.site?.let { site ->
            binding.organizationContactsSite.text = spannedString(requireContext()) {
                it.append(R.string.fields_site_with_colon)
                    .append(' ')
                    .append(site)
                    .spans { ForegroundColorSpan(requireContext().getColor(R.color.color_primary)) }
            }
        }

        binding.organizationContactsSocialsTitle.isGoneVisible = organization.socials.isNotEmpty()
        binding.organizationContactsSocials.isGoneVisible = organization.socials.isNotEmpty()
        // With more than 3 socials, only the first 2 are shown, followed by an expand item that
        // counts the rest. For example, 5 socials give 2 items plus ExpandItem(3). With 3 or
        // fewer, all of them are listed.
        if (organization.socials.size > 3) {
            socialsAdapter.submitList(buildList {
                addAll(organization.socials.take(2).map(SocialsAdapter.Item::SocialItem))
                add(SocialsAdapter.Item.ExpandItem(organization.socials.size - 2))
            })
        } else {
            socialsAdapter.submitList(organization.socials.map(SocialsAdapter.Item::SocialItem))
        }

        // The title is only replaced for regional networks; otherwise the layout text stays.
        if (organization.organizer.isRegionalNetwork) {
            binding.organizationAnalyticsTitle.text = getString(R.string.organization_network_analytics)
        }
        // A missing statistic is shown as "0".
        binding.organizationAnalyticsVolunteersCount.text = organization.organizer.statistic.volunteersCount?.toString() ?: "0"
        binding.organizationAnalyticsHoursCount.text = organization.organizer.statistic.hours?.toString() ?: "0"
        binding.organizationAnalyticsEventsCount.text = organization.organizer.statistic.eventsCount?.toString() ?: "0"
        binding.organizationDescriptionTitle.isGoneVisible = !organization.description.isNullOrEmpty()
        binding.organizationDescription.isGoneVisible = organization.description != null
        organization.description?.let {
            binding.organizationDescription.setTextWithHtml(it)
            // LinkMovementMethod makes links inside the HTML text respond to taps.
            binding.organizationDescription.movementMethod = LinkMovementMethod.getInstance()
        }

        binding.organizationResultsTitle.isGoneVisible = organization.results != null
        binding.organizationResults.isGoneVisible = organization.results != null
        organization.results?.let {
            binding.organizationResults.setTextWithHtml(it)
            binding.organizationResults.movementMethod = LinkMovementMethod.getInstance()
        }

        documentsAdapter.submitList(organization.documents)
        binding.organizationDocumentsList.isGoneVisible = organization.documents.isNotEmpty()
        binding.organizationDocumentsTitle.isGoneVisible = organization.documents.isNotEmpty()
    }

    // The values are mapped from the merged click sources; Events and Vacancies each come from two
    // of them.
    private enum class ClickType {
        Id, Join, Leave, SocialsExpand, Site, Images, Videos, Email, Events, Vacancies, Reviews;
    }

    // Returns the builder; the caller shows it. Confirming checks again for a user account and its
    // info before sending Leave, and only an Idle task is executed.
    private fun leaveDialog(organizationId: OrganizationId): AlertDialog.Builder =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.organization_leave_title)
            .setMessage(R.string.organization_leave_message)
            .setPositiveButton(getString(R.string.organization_leave_button)) { _, _ ->
                val accountInfo = accountManager.info

                if (accountManager.hasUserAccount() && accountInfo != null) {
                    joinOrLeaveOrganizationState.send {
                        (it as? TaskActionState.Idle)?.execute(
                            JoinOrLeaveOrganizationRequest.Leave(organizationId)
                        ) ?: it
                    }
                } else {
                    AuthorizationStubFragment.Companion.navigate(findNavController(), bundler).toAuthorizationStub(
                        requestCodeAuthorizationStub
                    )
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
}
