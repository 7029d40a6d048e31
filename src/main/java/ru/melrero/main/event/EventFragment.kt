/*
 * Shows the details of one event and lets the user act on it. The EventId and a deep-link flag
 * arrive in the fragment arguments, written by NavigationContext.toEvent and read in
 * onViewCreated, which passes them to EventViewModel. After that, the view model's state flows and
 * the clicks on the screen are collected while the view is resumed. The render methods fill the
 * shared binding, and each view-model UiEffect becomes a navigation action, an external intent, a
 * dialog or a message. The toolbar menu is re-prepared after each details update, and its icon
 * tints follow the scroll position of the content.
 */
package ru.melrero.main.event

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

import common.library.android.coroutines.repeatOnResume
import common.library.android.dimension.dp
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.intoBundle
import common.library.android.intent.newTask
import common.library.android.intent.send
import common.library.android.intent.text
import common.library.android.intent.tryStartActivityBy
import common.library.android.intent.view
import common.library.android.message.MessageDisplay
import common.library.android.showWarningDialog
import common.library.android.widget.gone
import common.library.android.widget.onClick
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import androidx.core.graphics.ColorUtils
import common.library.core.data.MimeType
import common.library.core.orFalse

import kotlinx.collections.immutable.persistentSetOf
import kotlinx.coroutines.launch

import me.brabebex.replica.view_model.bindToLifecycle

import org.kodein.di.direct
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import ru.melrero.R
import ru.melrero.api.account.AccountManager
import ru.melrero.api.analytics.AnalyticManager
import ru.melrero.api.error_handler.ErrorHandler
import ru.melrero.api.event.EventRepository
import ru.melrero.api.metric.MetricManager
import ru.melrero.api.replica.LoadableUiState
import ru.melrero.api.replica.PagedUiState
import ru.melrero.api.settings.Settings
import ru.melrero.authorization.AuthorizationFragment
import ru.melrero.authorization.AuthorizationStubFragment
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.ToolbarInterpolation
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setHtmlText
import ru.melrero.core.setShimmerAnimated
import ru.melrero.core.utils.setStatusBarColor
import ru.melrero.core.window.StatusBarColor
import ru.melrero.databinding.FragmentEventBinding
import ru.melrero.domain.UserId
import ru.melrero.domain.Vacancy
import ru.melrero.domain.events.EventDetails
import ru.melrero.domain.events.EventId
import ru.melrero.domain.events.EventVacanciesListData
import ru.melrero.domain.events.isUpToDate
import ru.melrero.images
import ru.melrero.main.event.adapters.CategoryAdapter
import ru.melrero.main.event.adapters.FunctionsAdapter
import ru.melrero.main.event.adapters.FunctionsAdapterDelegate
import ru.melrero.main.event.adapters.TagsAdapter
import ru.melrero.main.map.MapFragment
import ru.melrero.main.organization.DocumentsAdapter
import ru.melrero.main.organization.OrganizerRequest
import ru.melrero.main.profile.organization.HelpMessageFragment
import ru.melrero.main.profile.organization.addEvent.AddEventFragment
import ru.melrero.main.profile.organization.addVacancy.AddVacancyFragment
import ru.melrero.main.profile.organization.addVariant.AddVariantFragment
import ru.melrero.main.search.SearchFragment
import ru.melrero.main.vacancies.VacanciesFragment
import ru.melrero.main.vacancy.VacancyFragment

/**
 * The fragment's own dependency module, passed to BaseFragment, binds CategoryAdapter. The
 * remaining collaborators are resolved with instance() from the container.
 */
@Suppress("TooManyFunctions")
class EventFragment(override val screenName: String = "event") : BaseFragment({
    /**
     * Bound as a singleton in this module, so every lookup of CategoryAdapter through this
     * container yields the same adapter that categoriesAdapter receives.
     */
    bind<CategoryAdapter>() with singleton { CategoryAdapter() }
}), HasCustomToolbar {

    companion object {

        /**
         * Argument key for the deep-link flag. toEvent writes it and onViewCreated reads it, so
         * both sides must use this same constant.
         */
        private val requestCodeOpenedFromDeeplink = EventFragment::class.qualifiedName + ":opened_from_deep"

        /**
         * Entry point for callers, which chain it as navigate(nav, bundler).toEvent(...).
         */
        fun navigate(navigation: NavController, bundler: Bundler) = NavigationContext(
            navigation = navigation,
            bundler = bundler
        )

        class NavigationContext(private val navigation: NavController, private val bundler: Bundler) {

            // The EventId is serialized by the bundler into a fresh bundle, and the flag is added
            // to that same bundle. fromDeepLink defaults to false for ordinary in-app navigation.
            fun toEvent(@IdRes actionId: Int, id: EventId, fromDeepLink: Boolean = false) {
                navigation.navigate(
                    actionId,
                    bundler.intoBundle<EventId>(id).apply {
                        putBoolean(requestCodeOpenedFromDeeplink, fromDeepLink)
                    }
                )
            }
        }
    }

    // The factory ignores modelClass and always builds an EventViewModel from five Kodein
    // instances. The unchecked cast works only because this delegate asks for EventViewModel and
    // nothing else.
    internal val viewModel: EventViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = EventViewModel(
                kodein.direct.instance<EventRepository>(),
                kodein.direct.instance<AccountManager>(),
                kodein.direct.instance<ErrorHandler>(),
                kodein.direct.instance<MetricManager>(),
                kodein.direct.instance<AnalyticManager>()
            ) as T
        }
    }

    internal val bundler: Bundler by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val categoriesAdapter: CategoryAdapter by instance()
    // Created on first access, unlike the other adapters, which are created with the fragment or
    // injected.
    internal val documentsAdapter by lazy { DocumentsAdapter() }
    private val settings: Settings by instance()
    private val displayFormat: DisplayFormat by instance()

    // Set in onCreateView. Every render method and onPrepareOptionsMenu reads it, so none of them
    // may run before the view exists.
    internal lateinit var binding: FragmentEventBinding
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    // Stays null until the custom toolbar layout calls getToolbar.
    internal var applicationToolbar: MaterialToolbar? = null

    // Vacancy clicks in the list are forwarded to the view model. The viewModel delegate is only
    // touched when a click happens, not when the adapter is built.
    private val functionsAdapter = FunctionsAdapter().also {
        it.attachDelegate(object : FunctionsAdapterDelegate {
            override fun onFunctionClicked(function: Vacancy) {
                viewModel.onVacancyClick(function)
            }
        })
    }

    private val tagsAdapter = TagsAdapter()

    // Result key used when opening the authorization stub; the listener registered at the end of
    // onViewCreated waits on this key.
    private val requestCodeAuthorizationStub =
        EventFragment::class.qualifiedName + ":authorization_stub"

    // Result key handed to the authorization screen that the stub result leads to.
    private val requestCodeAuthorization =
        AuthorizationFragment::class.qualifiedName + ":authorization"

    // Without this flag the fragment's menu callbacks would not be called.
    init {
        setHasOptionsMenu(true)
    }

    // The toolbar uses the OverlapContent style with a transparent layout, so the content scrolls
    // underneath it. getToolbar also stores the toolbar in applicationToolbar.
    override fun onCreateCustomToolbar() = object : HasCustomToolbar.CustomToolbar.Layout(HasCustomToolbar.CustomToolbarStyle.OverlapContent) {

        override fun onCreateView(container: ViewGroup): View =
            inflateBy(R.layout.layout_toolbar_transparent, container)

        override fun getAppBarLayout(view: View): AppBarLayout? =
            view.findViewById(R.id.task_appbar_transparent)

        override fun getToolbar(view: View): Toolbar =
            view.findViewById<MaterialToolbar>(R.id.application_toolbar).also {
                applicationToolbar = it
            }
    }

    // The event menu is inflated first, then super runs with the same menu.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater.apply { inflate(R.menu.menu_event, menu) })
    }

    // Runs again after every invalidateOptionsMenu call, for example from renderEventDetails, so
    // icons and visibility follow the latest currentEvent. A null event shows the unselected
    // favourite icon and hides edit.
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        val event = viewModel.currentEvent

        menu.findItem(R.id.menu_event_favourite).apply {
            setIcon(
                if (event?.isFavorite == true) {
                    R.drawable.ic_favorite_selected
                } else {
                    R.drawable.ic_favorite_18
                }
            )
            // All three icons are tinted by blending white toward the primary colour with the
            // ratio from ToolbarInterpolation for the current scrollY and a 150 px start offset. A
            // ratio of 0 gives pure white, 1 gives pure primary, and 0.5 a colour halfway between.
            setIconTintList(
                ColorStateList.valueOf(
                    ColorUtils.blendARGB(
                        ContextCompat.getColor(requireContext(), R.color.color_white),
                        ContextCompat.getColor(requireContext(), R.color.color_primary),
                        ToolbarInterpolation.Builder().setOffsetTopBeforeAnimationStartPx(150f).build()
                            .ofScrollPx(binding.content.scrollY)
                    )
                )
            )
        }

        menu.findItem(R.id.menu_event_edit).apply {
            // All three conditions must hold. The null check on canEdit also lets the compiler
            // treat event as non-null for isEditable and isUpToDate.
            isVisible = event?.canEdit == true && event.isEditable && event.isUpToDate()
            setIconTintList(
                ColorStateList.valueOf(
                    ColorUtils.blendARGB(
                        ContextCompat.getColor(requireContext(), R.color.color_white),
                        ContextCompat.getColor(requireContext(), R.color.color_primary),
                        ToolbarInterpolation.Builder().setOffsetTopBeforeAnimationStartPx(150f).build()
                            .ofScrollPx(binding.content.scrollY)
                    )
                )
            )
        }

        menu.findItem(R.id.menu_event_share).apply {
            setIconTintList(
                ColorStateList.valueOf(
                    ColorUtils.blendARGB(
                        ContextCompat.getColor(requireContext(), R.color.color_white),
                        ContextCompat.getColor(requireContext(), R.color.color_primary),
                        ToolbarInterpolation.Builder().setOffsetTopBeforeAnimationStartPx(150f).build()
                            .ofScrollPx(binding.content.scrollY)
                    )
                )
            )
        }
    }

    // Returns true for the three event items after delegating to the view model. Any other item
    // goes to super.
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_event_edit -> {
            viewModel.onEditClick()
            true
        }

        R.id.menu_event_share -> {
            viewModel.onShareClick()
            true
        }

        R.id.menu_event_favourite -> {
            viewModel.onFavoriteClick()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    // The binding root is wrapped in a SwipeRefreshLayout, and that wrapper is returned as the
    // fragment's view. Both lateinit fields are therefore set here, before onViewCreated.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without a parent; the parent is the swipe-refresh wrapper created on the next
        // line.
        binding = FragmentEventBinding.inflate(inflater)
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()

        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view model to the view lifecycle before any setEvent call or collector uses
        // it.
        viewModel.bindToLifecycle(viewLifecycleOwner.lifecycle)

        // The argument bundle is decoded through the same bundler that toEvent used. A value that
        // is not an EventId becomes null through the as? cast and falls into the run branch below.
        arguments
            ?.let { bundler.fromBundle(EventId::class.java, it) as? EventId }
            ?.let { eventId ->
                viewModel.setEvent(eventId, arguments?.getBoolean(requestCodeOpenedFromDeeplink, false).orFalse())
            }
            ?: run {
                // Without an event id the screen has nothing to show. It leaves, and the early
                // return skips all adapter, collector and listener setup.
                logger.warning { "Failed to get event data" }
                findNavController().navigateUp()
                return
            }

        binding.categories.apply {
            adapter = categoriesAdapter
            // 8 dp gap between the horizontally laid out category chips.
            addSpacingItemDecoration { horizontalSpacing(8.dp) }
        }

        binding.tags.adapter = tagsAdapter

        binding.functions.apply {
            adapter = functionsAdapter
            addSpacingItemDecoration { verticalSpacing(8.dp) }
        }

        binding.documentsList.adapter = documentsAdapter

        binding.more.setOnClickListener {
            viewModel.onLoadMoreVacancies()
        }

        binding.descriptionExpand.setOnClickListener {
            viewModel.onDescriptionExpandClick()
        }

        // Every flow, state or click, gets its own coroutine inside repeatOnResume on the view
        // lifecycle owner, so a slow collector does not hold up the others.
        viewLifecycleOwner.repeatOnResume {
            launch { collectEventDetails() }
            launch { collectEventVacancies() }
            // Auto-scroll is off here, so replaying the stored expand state never moves the
            // content. Only other callers can ask for the scroll.
            launch { viewModel.expandState.collect { renderExpandState(it, allowAutoScroll = false) } }
            launch { viewModel.bottomActionsState.collect { renderBottomActions(it) } }
            launch { viewModel.uiEffectsFlow.collect { handleUiEffect(it) } }

            launch { collectCategoryClicks() }
            launch { collectDocumentClicks() }
            launch { observeRefresh() }
            launch { observeScrollProgress() }

            launch { binding.more.onClick.collect { viewModel.onLoadMoreVacancies() } }
            launch { binding.descriptionExpand.onClick.collect { viewModel.onDescriptionExpandClick() } }
            launch { binding.createVacancy.onClick.collect { viewModel.onCreateVacancyClick() } }
            launch { binding.createVariant.onClick.collect { viewModel.onCreateVariantClick() } }
            launch { binding.visit.onClick.collect { viewModel.onVisitClick() } }
            launch { binding.scrollToFunctions.onClick.collect { handleScrollToFunctionsClick() } }
            launch { binding.locationShowMap.onClick.collect { viewModel.onMapClick() } }
            launch { binding.organizerContainer.onClick.collect { viewModel.onOrganizerClick() } }
            // For online events bindEventContent puts the online string into the location text.
            // That text makes the container click do nothing, while a real address opens the map.
            launch {
                binding.locationContainer.onClick.collect {
                    if (!binding.location.text.contains(getString(R.string.event_online))) {
                        viewModel.onMapClick()
                    }
                }
            }
        }

        // Registered on the parent fragment manager and tied to the view lifecycle. Any result
        // from the stub, whatever its bundle holds, moves on to the real authorization screen with
        // requestCodeAuthorization.
        parentFragmentManager.setFragmentResultListener(
            requestCodeAuthorizationStub,
            viewLifecycleOwner
        ) { _, _ ->
            AuthorizationFragment.navigate(findNavController(), bundler)
                .toAuthorizationForResult(R.id.main__event__to__authorization, requestCodeAuthorization)
        }
    }

    override fun onResume() {
        super.onResume()
        // White while resumed. onPause puts the default colour back.
        setStatusBarColor(StatusBarColor.WHITE)
    }

    // Pairs with onResume, so the white status bar does not carry over to other screens.
    override fun onPause() {
        super.onPause()
        setStatusBarColor(StatusBarColor.DEFAULT)
    }

    // While data is null, the skeleton is shown instead of the content. The shimmer runs only
    // during the initial load, and the swipe indicator mirrors refreshing. Once data exists, the
    // content is bound and the activity menu is invalidated so the favourite and edit items
    // update.
    internal fun renderEventDetails(state: LoadableUiState<EventDetails>) {
        val event = state.data

        binding.content.isGoneVisible = event != null
        binding.skeleton.eventSkeletonContainer.isGoneVisible = event == null
        binding.skeleton.eventSkeletonShimmer.setShimmerAnimated(state.initialLoading)

        swipeRefreshLayout.isRefreshing = state.refreshing

        event?.let {
            bindEventContent(it)
            requireActivity().invalidateOptionsMenu()
        }
    }

    // Null data is treated as an empty list with no next page. For example, loadingNext = true and
    // hasNextPage = true shows the progress and hides "more". When loading finishes with
    // hasNextPage still true, "more" reappears and the progress hides, unless initialLoading is
    // set.
    internal fun renderVacancies(state: PagedUiState<EventVacanciesListData>) {
        val vacancies = state.data?.vacancies.orEmpty()
        val canShowNextPage = state.data?.hasNextPage.orFalse()

        binding.functionsTitle.isGoneVisible = vacancies.isNotEmpty()
        functionsAdapter.submitData(vacancies)
        binding.moreProgress.isGoneVisible = state.initialLoading || state.loadingNext
        binding.more.isGoneVisible = state.loadingNext.not() && canShowNextPage
    }

    // The collapsed limit of 6 lines matches the threshold bindEventContent uses to decide whether
    // the expand button is needed. Change both together.
    internal fun renderExpandState(
        expandState: EventViewModel.ExpandState,
        allowAutoScroll: Boolean,
    ) {
        when (expandState) {
            EventViewModel.ExpandState.Collapsed -> {
                binding.description.maxLines = 6
                binding.descriptionExpand.text = getString(R.string.common_expand)
                if (allowAutoScroll) {
                    // Scrolls back to the top of the description so the user is not left below
                    // text that just shrank.
                    binding.content.smoothScrollTo(0, binding.description.top)
                }
                // Posted so the button check runs after the description's new height has moved the
                // functions section.
                binding.content.post {
                    syncScrollToFunctionsButton(binding.content.scrollY)
                }
            }
            EventViewModel.ExpandState.Expanded -> {
                binding.description.maxLines = Int.MAX_VALUE
                binding.descriptionExpand.text = getString(R.string.event_description_hide)
                binding.content.post {
                    syncScrollToFunctionsButton(binding.content.scrollY)
                }
            }
        }
    }

    private fun bindEventContent(event: EventDetails) {
        tagsAdapter.submitList(event.tags)
        // The coloured status line is shown only to users who can edit the event; everyone else
        // gets both views hidden.
        if (event.canEdit) {
            val statusColor = requireContext().getColor(R.color.color_requests_status_new)
            binding.statusIcon.apply {
                setColorFilter(statusColor)
                visible()
            }
            binding.status.apply {
                setTextColor(statusColor)
                text = event.statusText
                visible()
            }
        } else {
            binding.statusIcon.gone()
            binding.status.gone()
        }
        binding.title.text = event.title
        // The period text is only set when a duration exists. The container is hidden otherwise,
        // so any earlier text stays invisible.
        event.eventDuration?.let { dateRange ->
            binding.period.text = displayFormat.dateAndTimeIntervalFormatter().format(dateRange)
        }
        binding.periodContainer.isGoneVisible = event.eventDuration != null
        // Online events count as having a location but never offer the map. For example, online
        // with an address gives a location line without a map link, offline with an address shows
        // both, and offline without an address hides both.
        val canShowOnMap = event.isOnline.not() && event.address != null
        val hasAddress = event.isOnline || event.address != null
        binding.location.apply {
            isGoneVisible = hasAddress
            text = if (event.isOnline) getString(R.string.event_online) else event.address?.title
        }
        binding.locationShowMap.isGoneVisible = canShowOnMap
        binding.locationContainer.isGoneVisible = hasAddress
        // Needed so links inside the HTML description respond to taps.
        binding.description.movementMethod = LinkMovementMethod.getInstance()
        binding.description.setHtmlText(event.description)
        // When the description is already expanded, the expand button's visibility is left as it
        // is.
        if (viewModel.expandState.value != EventViewModel.ExpandState.Expanded) {
            // The line count is only known after layout, so the expand button is updated with a delay
            binding.description.postDelayed({
                binding.descriptionExpand.apply {
                    // Six lines or fewer fit in the collapsed description, so there is nothing to
                    // expand; for example, 7 lines shows the button.
                    if (binding.description.lineCount <= 6) {
                        gone()
                    } else {
                        visible()
                    }
                }
            }, 200)
        }
        binding.organizer.text = event.organizer.name
        event.organizer.rating?.let { rating ->
            binding.organizerRating.text = "★${displayFormat.ratingFormatter().format(rating)}"
        }
        // Hidden rather than cleared when there is no rating.
        binding.organizerRating.isGoneVisible = event.organizer.rating != null
        // The organizer icon is cropped to a circle; the event image below may have a null uri.
        images.load(event.organizer.icon).circleCrop().into(binding.organizerIcon)
        images.load(event.image?.uri).into(binding.image)
        categoriesAdapter.submitData(event.categories)

        documentsAdapter.submitList(event.documents)
        // The documents list and its title are hidden together whenever the event has no
        // documents.
        binding.documentsList.isGoneVisible = event.documents.isNotEmpty()
        binding.documentsTitle.isGoneVisible = event.documents.isNotEmpty()
    }

    // Each action group appears in exactly one state. Visit shows for GuestVisit, the two create
    // buttons for OrganizerManage, and the scroll-to-functions button is enabled only for
    // VolunteerApply.
    internal fun renderBottomActions(state: EventViewModel.BottomActionsState) {
        binding.visit.isGoneVisible = state == EventViewModel.BottomActionsState.GuestVisit

        binding.createVacancy.isGoneVisible = state == EventViewModel.BottomActionsState.OrganizerManage
        binding.createVariant.isGoneVisible = state == EventViewModel.BottomActionsState.OrganizerManage

        binding.scrollToFunctions.isEnabled = state == EventViewModel.BottomActionsState.VolunteerApply
        if (state == EventViewModel.BottomActionsState.VolunteerApply) {
            val scrollContent = binding.content
            // The scroll listener is attached on the next pre-draw, once the content has been laid
            // out. After a later state change it stays attached, but the disabled button makes
            // syncScrollToFunctionsButton return at once.
            scrollContent.doOnPreDraw {
                scrollContent.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                        syncScrollToFunctionsButton(scrollY)
                    }
                )
            }
        } else {
            // Hidden here as well as disabled, since no scroll listener will update it in this
            // state.
            binding.scrollToFunctions.isGoneVisible = false
        }
    }

    // Hides the button, then scrolls so the functions title sits 300 px below the top edge. For
    // example, a title top of 1200 scrolls to y 900.
    internal fun handleScrollToFunctionsClick() {
        binding.scrollToFunctions.isGoneVisible = false
        binding.content.smoothScrollTo(
            /* x = */ 0,
            /* y = */ binding.functionsTitle.top.minus(300)
        )
    }

    // Returns at once unless the button is enabled, which happens only in the VolunteerApply
    // state. The button is shown while scrollY ≤ functionsTitle.y − content.bottom. For example,
    // with y 2000 and bottom 1500 it shows up to scrollY 500 and hides after that.
    internal fun syncScrollToFunctionsButton(scrollY: Int) {
        if (binding.scrollToFunctions.isEnabled.not()) return

        val functionsTitleTop = binding.functionsTitle.y
        val scrollBottom = scrollY
        val visibleBottom = binding.content.bottom
        binding.scrollToFunctions.isGoneVisible = scrollBottom <= functionsTitleTop.minus(visibleBottom)
    }

    // Each UiEffect becomes one navigation call with the id encoded through the bundler, or one
    // intent, dialog or message. Effects are only received while the collector in onViewCreated is
    // active.
    internal fun handleUiEffect(effect: EventViewModel.UiEffect) {
        when (effect) {
            is EventViewModel.UiEffect.NavigateToOrganizer -> findNavController().navigate(
                R.id.main__event__to__main__organization,
                bundler.intoBundle<OrganizerRequest>(effect.request),
            )
            is EventViewModel.UiEffect.NavigateToPublicProfile -> findNavController().navigate(
                R.id.action__to__public_profile,
                bundler.intoBundle<UserId>(effect.userId)
            )
            is EventViewModel.UiEffect.NavigateToMap -> MapFragment.navigate(findNavController(), bundler)
                .toMap(R.id.main__event__to__main__map, effect.location)
            is EventViewModel.UiEffect.NavigateToCreateVacancy -> AddVacancyFragment.navigate(
                navigation = findNavController(),
                bundler = bundler
            ).toVacancy(
                R.id.addVacancyFragment,
                effect.eventId
            )
            is EventViewModel.UiEffect.NavigateToCreateVariant -> AddVariantFragment.navigate(
                navigation = findNavController(),
                bundler = bundler
            ).toVariant(
                R.id.addVariantFragment,
                effect.eventId
            )
            is EventViewModel.UiEffect.NavigateToParticipantVacancies -> VacanciesFragment.navigate(
                navigation = findNavController(),
                bundler = bundler
            ).toEventParticipantVacancies(
                R.id.main__vacancies,
                effect.eventId
            )
            is EventViewModel.UiEffect.NavigateToCategorySearch -> {
                // Opens search with this single category preselected.
                SearchFragment.navigate(findNavController(), bundler)
                    .toSearch(R.id.main_search, persistentSetOf(effect.category))
            }
            is EventViewModel.UiEffect.NavigateToEditEvent -> if (
                settings.features.getFeatureFlag("directions_technical_window")
            ) {
                showWarningDialog(
                    getString(R.string.directions_technical_window_text),
                    getString(R.string.common_ok),
                )
            } else {
                AddEventFragment.navigate(findNavController(), bundler)
                    .toAddEventEdit(R.id.addEventFragment, effect.event)
            }
            is EventViewModel.UiEffect.NavigateToVacancy -> VacancyFragment.navigate(findNavController(), bundler)
                .toVacancy(R.id.main__event__to__main__vacancy, effect.vacancyId)
            is EventViewModel.UiEffect.NavigateToHelpMessage -> HelpMessageFragment.navigate(findNavController(), bundler)
                .to(R.id.organizationStatusHelpFragment, effect.type)
            is EventViewModel.UiEffect.OpenExternalLink -> tryStartActivityBy { it.view(effect.uri).newTask() }
            is EventViewModel.UiEffect.ShareText -> {
                tryStartActivityBy {
                    // Shares the text as a plain-text send intent.
                    it.send(MimeType.Text.plain).text(effect.text)
                }
            }
            // Opened with requestCodeAuthorizationStub so its result reaches the listener
            // registered in onViewCreated.
            EventViewModel.UiEffect.NavigateToAuthorizationStub -> AuthorizationStubFragment.navigate(
                navigation = findNavController(),
                bundler = bundler
            ).toAuthorizationStub(requestCodeAuthorizationStub)
            is EventViewModel.UiEffect.ShowMessage -> messageDisplay.showMessage(effect.message)
        }
    }
}
