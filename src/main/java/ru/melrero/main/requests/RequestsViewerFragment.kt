package ru.melrero.main.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.getParams
import common.library.android.message.MessageDisplay
import common.library.android.string.r
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.onRefresh
import common.library.android.widget.onThrottleClick
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.api.error_handler.safeRun
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentRequestsViewerBinding
import ru.melrero.domain.common.vacancy.VacancyRequestId
import ru.melrero.main.search.SearchFragment

/**
 * Both bindings are singletons in this fragment's module, so the adapter and the screen state are
 * shared by every injection here, and the state starts as Idle.
 */
class RequestsViewerFragment : BaseFragment({
    bind<RequestsAdapter>() with singleton { RequestsAdapter(instance()) }
    bind<ScreenState<RequestsState>>() with singleton { ScreenState<RequestsState>(RequestsState.Idle) }
}), HasCustomToolbar {

    private lateinit var binding: FragmentRequestsViewerBinding
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private val state: ScreenState<RequestsState> by instance()
    private val requestsAdapter: RequestsAdapter by instance()
    private val messageDisplay: MessageDisplay by instance()
    private val errorHandler: ErrorHandler by instance()
    private val dobroApi: DobroApi by instance()
    private val bundler: Bundler by instance()
    private val accountManager: AccountManager by instance()

    override fun getScreenName() = "requests"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = object : HasCustomToolbar.CustomToolbar {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRequestsViewerBinding.inflate(inflater).apply {
            swipeRefreshLayout = root.wrapIntoSwipeRefresh()
        }

        // The swipe-refresh wrapper is returned instead of the binding root, so pull-to-refresh
        // surrounds the whole layout; the onRefresh subscription below depends on this field being
        // set.
        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.requests.adapter = requestsAdapter
        // Until the first load state arrives, the list stays hidden and only the shimmering
        // skeleton shows.
        binding.requests.isGoneVisible = false

        binding.skeleton.requestsSkeletonShimmer.isGoneVisible = true
        binding.skeleton.requestsSkeletonShimmer.setShimmerAnimated(true)

        val request = arguments?.let { bundler.getParams<RequestsFilterRequest>(it) }
        if (request == null) {
            logger.debug { "No account info." }
            findNavController().navigateUp()
            return
        }

        // Without account info the screen leaves before any subscription starts, so none of the
        // flows below run.
        val accountInfo = accountManager.info
        if (accountInfo == null) {
            logger.debug { "No account info." }
            findNavController().navigateUp()
            return
        }

        (parentFragment?.view as? MotionLayout)?.transitionToStart()

        // Each repeatOnResume block collects only while the view is resumed and restarts on every
        // resume.
        viewLifecycleOwner.repeatOnResume {
            state
                .observeWhen()
                .subscribeToFlow {
                    binding.requestsCreateContainer.root.isGoneVisible = it.isAccountInfoRequired
                    binding.requestsSearch.isGoneVisible = !it.isAccountInfoRequired
                }
        }

        viewLifecycleOwner.repeatOnResume {
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow {
                    // A pull-to-refresh sets isInitial, which lets the loading pipeline below
                    // submit the request again.
                    state.update { copy(isInitial = true) }
                }
        }

        // distinctUntilChanged stops a repeated identical state from resubmitting; flatMapConcat
        // turns each state into either one (request, isInitial) pair or nothing.
        viewLifecycleOwner.repeatOnResume {
            state
                .observeWhen()
                .distinctUntilChanged()
                .flatMapConcat { stateValue ->
                    if (stateValue.isAccountInfoRequired || state.isInitial) {
                        flowOf(request to stateValue.isInitial)
                    } else {
                        flowOf()
                    }
                }
                .subscribeToFlow { (request, isInitial) ->
                    requestsAdapter.submitData(request)
                    // Clearing isInitial right after submitting means later state changes don't
                    // reload the list until a refresh sets it again.
                    state.update { copy(isInitial = false) }

                    if (isInitial) {
                        val initialRequest = if (isInitial) requestsAdapter.snapshot().items.lastOrNull() else null
                        logger.debug { "Received initial request: $initialRequest." }
                        binding.mainContainer.isGoneVisible = initialRequest == null
                    }
                }
        }

        // The isAdded filter drops load states that arrive after the fragment is detached, before
        // any resources or views are touched.
        viewLifecycleOwner.repeatOnResume {
            requestsAdapter.loadStateFlow
                .distinctUntilChanged()
                .filter { isAdded }
                .subscribeToFlow { loadStates ->
                    val areNoActiveVacancies = loadStates.append.endOfPaginationReached
                            && requestsAdapter.snapshot().items.isEmpty()

                    // The "no requests" text is used only when paging has reached its end and the
                    // snapshot is empty; any other empty result gets the empty-filter text.
                    binding.requestsEmptyLabel.text =
                        if (areNoActiveVacancies) R.string.requests_no_request_label.rString
                        else R.string.requests_empty_filter_label.rString

                    binding.skeleton.root.isGoneVisible = loadStates.isLoading()
                    binding.requests.isGoneVisible = !loadStates.isLoading()
                    // The empty view shows only when loading has finished and there are no
                    // results.
                    binding.requestsEmpty.isGoneVisible = !loadStates.isLoading() && !loadStates.hasResults
                }
        }

        viewLifecycleOwner.repeatOnResume {
            requestsAdapter.loadStateFlow
                .distinctUntilChanged()
                .filter { isAdded }
                .subscribeToFlow { loadStates ->
                    when (val error = loadStates.errors) {
                        null -> Unit
                        else -> messageDisplay.showAlert(error.message.r)
                    }
                }
        }

        viewLifecycleOwner.repeatOnResume {
            requestsAdapter.loadStateFlow
                .distinctUntilChanged()
                .map { loadStates ->
                    logger.trace { "Invalidate badge, load states: $loadStates." }
                    // While loading, the badge gets true; after loading it gets
                    // endOfPaginationReached. So loading gives true, and a finished load with more
                    // pages pending gives false.
                    if (!loadStates.isLoading()) {
                        loadStates.append.endOfPaginationReached
                    } else {
                        true
                    }
                }
                .subscribeToFlow { isDone ->
                    (parentFragment as? RequestsFragment)?.updateBadge(isDone)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.requestsSearch.onThrottleClick {
                SearchFragment
                    .navigate(findNavController(), bundler)
                    .toSearch(R.id.main_search, isBackNavigation = true)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            requestsAdapter.onVacancyClick
                .throttleUserInput()
                .subscribeToFlow { more ->
                    more.vacancy.navigateToVacancy()
                }
        }

        viewLifecycleOwner.repeatOnResume {
            requestsAdapter.onRemoveClick
                .throttleUserInput()
                .subscribeToFlow { request ->
                    removeMyVacancyRequest(request)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            requestsAdapter.onVacancyRequestClick
                .throttleUserInput()
                .subscribeToFlow { more ->
                    more.vacancyRequest.navigateToVacancyRequest()
                }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // setLoading is called from the removal coroutine, so the refresh indicator is switched on
        // the UI thread.
        requireActivity().runOnUiThread {
            swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    // The spinner covers the API call. On failure it is turned off and a generic error message is
    // shown. On success the item is removed only from the adapter, with no reload.
    private suspend fun removeMyVacancyRequest(vacancyId: VacancyRequestId) {
        setLoading(true)

        safeRun(onError = {
            setLoading(false)
            messageDisplay.showMessage(R.string.error_operation_failed.rString)
        }) {
            dobroApi.overview().removeMyVacancyRequest(vacancyId.unwrap())
            setLoading(false)

            requestsAdapter.removeItemById(vacancyId)

            val isEmptyRequestsAfterRemove = requestsAdapter.itemCount == 1
            if (isEmptyRequestsAfterRemove) {
                binding.requestsEmpty.visible()
                binding.requests.gone()
            }

            (parentFragment as? RequestsFragment)?.updateTabsCount()
        }
    }
}
