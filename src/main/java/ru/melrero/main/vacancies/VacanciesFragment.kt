/*
 * Shows a paged list of vacancies for one VacanciesRequest taken from the fragment arguments, with
 * a skeleton shimmer during the first load, pull-to-refresh, a filter menu item and navigation to
 * a vacancy on click. onCreate reads the request, leaves the screen when it is absent, decides
 * whether the filter menu appears and starts a Pager whose pages go into the injected
 * VacanciesPagerAdapter. onViewCreated then ties the adapter's load states to the shimmer and
 * refresh indicator, and routes gestures and clicks. The companion builds argument bundles in the
 * same format onCreate reads.
 */
package ru.melrero.main.vacancies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.getParams
import common.library.android.intent.bundler.intoBundle
import common.library.android.message.MessageDisplay
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import kotlinx.collections.immutable.PersistentSet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomDynamicToolbar
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentVacanciesBinding
import ru.melrero.domain.CategoryId
import ru.melrero.domain.common.organizer.OrganizerId
import ru.melrero.domain.events.EventId
import ru.melrero.main.vacancies.view_adapters.VacanciesPagerAdapter

/**
 * The adapter and a ScreenState starting at Idle are bound here so that the instance() fields
 * below can resolve them.
 */
class VacanciesFragment : BaseFragment(
    dependency = {
        bind<VacanciesPagerAdapter>() with singleton { VacanciesPagerAdapter(instance()) }
        bind<ScreenState<VacanciesState>>() with singleton { ScreenState<VacanciesState>(VacanciesState.Idle) }
    }
), HasCustomDynamicToolbar<String> {

    init {
        // The menu starts off and onCreate turns it on only for ActualVacancies and AllVacancies
        // requests.
        setHasOptionsMenu(false)
    }

    override val screenName = "vacancies"

    // region Fields

    internal val bundler by instance<Bundler>()

    private val state: ScreenState<VacanciesState> by instance()

    private val messageDisplay by instance<MessageDisplay>()

    private val accountManager by instance<AccountManager>()

    internal val adapter by instance<VacanciesPagerAdapter>()

    private val api by instance<DobroApi>()

    internal lateinit var binding: FragmentVacanciesBinding

    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Set in onCreate and null when arguments are missing or cannot be parsed; the later request!!
    // uses throw unless onCreate has stored a value.
    internal var request: VacanciesRequest? = null

    // A MutableSharedFlow created with no replay and no buffer, so a click emitted while nothing
    // collects it is dropped rather than delivered later.
    private val onFilterClick = MutableSharedFlow<Unit>()

    // endregion

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = VacanciesCustomToolbarLayout()

    override fun onUpdateCustomToolbar(
        event: String,
        appBar: AppBarLayout?,
        toolbar: Toolbar
    ) {
        // The title goes to the view with id application_toolbar found inside appBar; nothing
        // changes when appBar is null or lacks that view.
        appBar?.findViewById<Toolbar>(R.id.application_toolbar)?.title = event
    }

    // Each value that passes observeWhen<VacanciesState.Idle>() is replaced by the request's title
    // string, so the toolbar text comes from the request and not from the state value.
    override fun onCustomToolbarChanged(): Flow<String> {
        return state.observe()
            .observeWhen<VacanciesState.Idle>()
            .map { getString(request!!.title) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.application__filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null arguments give a null request as well as unparsable ones, and both take the early
        // exit below.
        val request = arguments?.let { bundler.getParams<VacanciesRequest>(it) }
        this.request = request
        if(request == null) {
            logger.warning { "Invalid request." }
            // Returning right after navigateUp means no Pager is built for an invalid request.
            findNavController().navigateUp()
            return
        }
        when(request){
            is VacanciesRequest.ActualVacancies,
            is VacanciesRequest.AllVacancies -> setHasOptionsMenu(true)

            is VacanciesRequest.EventParticipantVacancies,
            is VacanciesRequest.EventVacancies,
            is VacanciesRequest.OrganizationVacancies -> setHasOptionsMenu(false)
        }

        // Paging starts from page 1
        repeatOnCreate {
            // Page size is 30 and the first key is 1; the factory lambda runs again on each
            // refresh, building a fresh VacanciesSource that reads the current request field.
            Pager(PagingConfig(30), 1) {
                VacanciesSource(api, accountManager, logger, this@VacanciesFragment.request!!, messageDisplay)
            }.flow.subscribeToFlow { adapter.submitData(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentVacanciesBinding.inflate(inflater)

        // The SwipeRefreshLayout wrapping binding.root becomes the fragment's view, which is why
        // the later code refers to swipeRefreshLayout for the indicator.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.application___filter) {
            // emit is suspending, so it runs in a coroutine; returning true marks the filter item
            // as handled.
            lifecycleScope.launch { onFilterClick.emit(Unit) }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With screenName "vacancies" this sends the event "show_vacancies".
        metricManager.sendSimpleEvent("show_$screenName")

        binding.vacanciesRecycler.adapter = adapter
        // Content stays hidden and the shimmer runs until the first refresh state that is not
        // Loading arrives.
        binding.vacanciesContentContainer.isGoneVisible = false

        binding.shimmer.vacanciesSkeletonShimmer.isGoneVisible = true
        binding.shimmer.vacanciesSkeletonShimmer.setShimmerAnimated(true)

        // Any refresh state other than Loading, whether NotLoading or Error, stops the shimmer and
        // shows the content; later matching states repeat the same view changes with no further
        // effect.
        viewLifecycleOwner.repeatOnResume { adapter.loadStateFlow
            .distinctUntilChanged()
            .filter { it.refresh !is LoadState.Loading }
            .subscribeToFlow {
                binding.shimmer.vacanciesSkeletonShimmer.setShimmerAnimated(false)
                binding.shimmer.vacanciesSkeletonShimmer.isGoneVisible = false
                binding.vacanciesContentContainer.isGoneVisible = true
            }
        }
        // The spinner appears only when a refresh loads while items are already shown: Loading
        // with itemCount 0 gives false, leaving the first load to the shimmer, while Loading with
        // 12 items gives true.
        viewLifecycleOwner.repeatOnResume { adapter.loadStateFlow
            .distinctUntilChanged()
            .map { it.refresh is LoadState.Loading && adapter.itemCount > 0 }
            .subscribeToFlow { swipeRefreshLayout.isRefreshing = it }
        }

        // Throttled swipe gestures call adapter.refresh(), which makes the Pager call its factory
        // again for a new VacanciesSource.
        viewLifecycleOwner.repeatOnResume { swipeRefreshLayout.onRefresh()
            .throttleUserInput()
            .subscribeToFlow { adapter.refresh() }
        }

        viewLifecycleOwner.repeatOnResume { adapter.onClick
            .throttleUserInput()
            .subscribeToFlow {
                // The clicked item is packed with the same bundler and passed to the vacancy
                // destination.
                findNavController().navigate(R.id.action__to__vacancy, bundler.intoBundle(it))
            }
        }

        // Each throttled filter click is handed to a FilterClickHandler that receives this
        // fragment.
        viewLifecycleOwner.repeatOnResume { onFilterClick
            .throttleUserInput()
            .subscribeToFlow(onEach = FilterClickHandler(this@VacanciesFragment))
        }
    }

    companion object {

        fun newInstance(
            request: VacanciesRequest,
            bundler: Bundler,
        ) = VacanciesFragment().apply {
            // The request is stored with bundler.intoBundle, the format onCreate reads back
            // through getParams.
            arguments = bundler.intoBundle(request)
        }

        // region Navigation

        fun navigate(
            navigation: NavController,
            bundler: Bundler,
        ) = NavigationContext(
            navigation,
            bundler
        )

        /**
         * Each helper pairs one request type with a title string resource and sends it through
         * to(); the categories argument defaults to null for the list-wide requests.
         */
        class NavigationContext(
            private val navigation: NavController,
            private val bundler: Bundler,
        ) {

            fun toAllVacancies(actionId: Int, categories: PersistentSet<CategoryId>? = null) {
                to(actionId, VacanciesRequest.AllVacancies(R.string.vacancy_functions, categories))
            }

            fun toActualVacancies(actionId: Int, categories: PersistentSet<CategoryId>? = null) {
                to(actionId, VacanciesRequest.ActualVacancies(R.string.home_vacancies, categories))
            }

            fun toOrganizationVacancies(actionId: Int, organizerId: OrganizerId) {
                to(actionId, VacanciesRequest.OrganizationVacancies(organizerId, R.string.vacancy_functions))
            }

            fun toEventVacancies(actionId: Int, eventId: EventId) {
                to(actionId, VacanciesRequest.EventVacancies(eventId, R.string.vacancy_functions))
            }

            fun toEventParticipantVacancies(actionId: Int, eventId: EventId) {
                // Participant vacancies use the vacancy_participate title, while the organization
                // and event requests use vacancy_functions.
                to(actionId, VacanciesRequest.EventParticipantVacancies(eventId, R.string.vacancy_participate))
            }

            // The request is bundled for the given navigation action, and the destination reads it
            // back in onCreate.
            fun to(actionId: Int, request: VacanciesRequest) {
                navigation.navigate(actionId, bundler.intoBundle(request))
            }
        }

        // endregion
    }
}
