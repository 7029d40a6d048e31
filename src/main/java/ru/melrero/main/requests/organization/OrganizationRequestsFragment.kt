/*
 * Shows an organizer's requests as a paged list inside a swipe-to-refresh layout, driven by one
 * shared screen state that starts Idle. The fragment reads the organizer id from its arguments and
 * leaves the screen if the id is missing. Otherwise it subscribes a set of flows to the view
 * lifecycle: the Idle state goes to the idle handler, pull-to-refresh goes to the refresh handler,
 * and the loading flag drives the skeleton and refresh indicator. Processing states feed the
 * adapter and the empty-state action, and adapter clicks are throttled before they reach their
 * handlers.
 */
package ru.melrero.main.requests.organization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.paging.PagingData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.throttleViewUpdates
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.state.load.LoadDataByIdentityState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.api.DobroApi
import ru.melrero.api.TargetedHelpApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentOrganizationRequestsBinding
import ru.melrero.main.crm.adapter.CrmEventAdapter
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay

/**
 * Kodein bindings for this fragment: one adapter and one state object per container, and the state
 * begins as Idle so the first Idle subscription can start loading.
 */
class OrganizationRequestsFragment : BaseFragment({
    bind<CrmEventAdapter>() with singleton {
        CrmEventAdapter()
    }
    bind<ScreenState<OrganizationRequestsState>>() with singleton {
        ScreenState(OrganizationRequestsState.Idle)
    }
}), HasCustomToolbar {

    // Основное состояние
    internal val state: ScreenState<OrganizationRequestsState> by instance()

    // UI
    private val crmEventAdapter: CrmEventAdapter by instance()
    internal val messageDisplay: MessageDisplay by instance()

    // Обработчик ошибок
    internal val errorHandler: ErrorHandler by instance()

    // Api для работы с сервером
    private val targetedHelpApi: TargetedHelpApi by instance()
    internal val dobroApi: DobroApi by instance()

    // Инстансы для чтения данных из bundle
    internal val bundler: Bundler by instance()

    // Менеджер данных пользователя
    internal val accountManager: AccountManager by instance()

    // binding is set in onCreateView and must be set before the swipe layout is built from its
    // root; reading either field earlier throws.
    internal lateinit var binding: FragmentOrganizationRequestsBinding
    internal lateinit var _swipeRefreshLayout: SwipeRefreshLayout
    // Stays null until onViewCreated reads the arguments; a null value ends setup early.
    internal var organizerId: Long? = null

    override val screenName: String
        get() = "requests"
    override fun onCreateCustomToolbar() = OrganizationRequestsFragmentCustomToolbarLayout()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is inflated without a container because the returned root view is the swipe
        // layout that wraps it, not binding.root.
        binding = FragmentOrganizationRequestsBinding.inflate(inflater)
        _swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()

        return _swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            requestsList.adapter = crmEventAdapter
            // The list starts hidden and the shimmer skeleton starts animating, so the skeleton
            // shows before the first state update.
            requestsList.isGoneVisible = false

            skeleton.requestsSkeletonShimmer.isGoneVisible = true
            skeleton.requestsSkeletonShimmer.setShimmerAnimated(true)
        }

        // The safe cast yields null for a missing key or for any value that is not a Long, so an
        // Int-typed id also leads to navigateUp; the return skips every subscription below.
        organizerId = arguments?.get("OrganizerId") as? Long
        if (organizerId == null) {
            logger.debug { "Wrong param - organizerId." }
            findNavController().navigateUp()
            return
        }

        // Subscriptions use viewLifecycleOwner so they follow the view, not the fragment instance.
        with(viewLifecycleOwner) {
            // An Idle screen starts loading the requests of this organizer.
            repeatOnResume {
                state
                    .observeWhen<OrganizationRequestsState, OrganizationRequestsState.Idle>()
                    .subscribeToFlow(onEach = OrganizationRequestsFragmentIdleHandler(this@OrganizationRequestsFragment)::invoke)
            }
            repeatOnResume {
                _swipeRefreshLayout.onRefresh()
                    .throttleUserInput()
                    .subscribeToFlow(onEach = OrganizationRequestsFragmentRefreshHandler(this@OrganizationRequestsFragment)::invoke)
            }
            // Скелетон показывается, пока идёт загрузка
            repeatOnResume {
                state
                    .observe()
                    .map { it is OrganizationRequestsState.Processing && it.vacanciesDataState is LoadDataByIdentityState.InProgress }
                    .distinctUntilChanged()
                    .subscribeToFlow { isLoading ->
                        RequestsVisibilityAction(this@OrganizationRequestsFragment)(!isLoading)
                        // Elvis binds tighter than comparison, so this reads loading && (itemCount
                        // ?: 0) > 0. With 3 items while loading it passes true; with no adapter or
                        // 0 items it passes false.
                        OrganizationRequestsFragmentSwipeRefreshHandler(this@OrganizationRequestsFragment)(isLoading && binding.requestsList.adapter?.itemCount ?: 0 > 0)
                    }
            }
            repeatOnResume {
                VacanciesDataMapFlow(
                    VacanciesLoadedFilterFlow(state.observeWhen<OrganizationRequestsState, OrganizationRequestsState.Processing>())
                ).onEach { crmEventAdapter.submitData(lifecycle, PagingData.from(it.events.map { event -> event.crmEventAdapterData() })) }
                    .subscribeToFlow(onEach = EmptyStateAction(this@OrganizationRequestsFragment)::invoke)
            }
            repeatOnResume {
                handleLoadingByIdentity(state)
            }
            repeatOnResume {
                // onAllClick events are throttled before collectCrmEventData receives them, so
                // rapid repeated taps do not each trigger it.
                crmEventAdapter
                    .onAllClick
                    .throttleUserInput()
                    .subscribeToFlow { collectCrmEventData(it) }
            }

            repeatOnResume {
                crmEventAdapter
                    .onVacancyClick
                    .throttleUserInput()
                    .subscribeToFlow(onEach = OrganizationRequestsFragmentVacancyHandler()::invoke)
            }
        }
    }
}
