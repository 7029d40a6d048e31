/*
 * Shows one filtered tab of the signed-in user's vacancy requests as a paged list with
 * pull-to-refresh, a loading skeleton and an empty state. The fragment's own bindings supply one
 * adapter and one ScreenState that starts at Idle. onViewCreated starts collectors that turn an
 * Idle state into a load request and each Processing state into paging data for the adapter. The
 * adapter's load states then drive the refresh spinner, the list and the empty view, and its click
 * flows open, remove or show entries. Fields are internal so the helper classes built with this
 * fragment can use the same binding, state, adapter and services.
 */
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
import kotlinx.coroutines.flow.flatMapLatest
import common.library.core.variable.observeWhen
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
 * Both bindings are singletons, so each `by instance()` lookup below and each helper given this
 * fragment reaches the same adapter and the same state object.
 */
class RequestsViewerFragment : BaseFragment({
    bind<RequestsAdapter>() with singleton { RequestsAdapter(instance()) }
    bind<ScreenState<RequestsState>>() with singleton { ScreenState<RequestsState>(RequestsState.Idle) }
}), HasCustomToolbar {

    // Both lateinit fields are assigned in onCreateView; reading them before then throws.
    internal lateinit var binding: FragmentRequestsViewerBinding
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Starts as RequestsState.Idle, the value given in the binding above, which lets the first
    // Idle collector begin loading.
    internal val state: ScreenState<RequestsState> by instance()
    internal val requestsAdapter: RequestsAdapter by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val errorHandler: ErrorHandler by instance()
    internal val dobroApi: DobroApi by instance()
    internal val bundler: Bundler by instance()
    internal val accountManager: AccountManager by instance()

    override val screenName: String
        get() = "requests"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = RequestsViewerFragmentCustomToolbarLayout()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The root is wrapped in a SwipeRefreshLayout, and that wrapper is returned as the
        // fragment's view instead of binding.root.
        binding = FragmentRequestsViewerBinding.inflate(inflater).apply {
            swipeRefreshLayout = root.wrapIntoSwipeRefresh()
        }

        return swipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list stays hidden behind an animated skeleton until the load-state collectors below
        // decide whether to show it.
        binding.requests.adapter = requestsAdapter
        binding.requests.isGoneVisible = false

        binding.skeleton.requestsSkeletonShimmer.isGoneVisible = true
        binding.skeleton.requestsSkeletonShimmer.setShimmerAnimated(true)

        // Without filter parameters in the arguments, the screen leaves at once and starts no
        // collectors.
        val request = arguments?.let { bundler.getParams<RequestsFilterRequest>(it) }
        if (request == null) {
            logger.debug { "No account info." }
            findNavController().navigateUp()
            return
        }

        // The same early exit applies when no account info is available, since the Idle request
        // needs it.
        val accountInfo = accountManager.info
        if (accountInfo == null) {
            logger.debug { "No account info." }
            findNavController().navigateUp()
            return
        }

        (parentFragment?.view as? MotionLayout)?.transitionToStart()

        // Each repeatOnResume block collects only while the view is resumed and restarts on every
        // resume. An Idle screen starts loading the requests of the signed-in user.
        viewLifecycleOwner.repeatOnResume {
            state
                .observe()
                .observeIdle()
                .subscribeToFlow { sendIdleRequest(it as RequestsState.Idle, accountInfo) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Pull gestures are throttled so rapid pulls do not start overlapping refreshes.
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow(onEach = { refreshAdapter(Unit) })
        }

        // Each Processing state builds the pages of this tab's filter; a newer state replaces the
        // pages of the previous one.
        viewLifecycleOwner.repeatOnResume {
            state
                .observeWhen<RequestsState, RequestsState.Processing>()
                .distinctUntilChanged()
                .flatMapLatest(RequestsPagingFlow(this@RequestsViewerFragment, request)::invoke)
                .subscribeToFlow(onEach = SubmitPagingData(this@RequestsViewerFragment)::invoke)
        }

        viewLifecycleOwner.repeatOnResume {
            // The isAdded filter drops load states that arrive once the fragment is no longer
            // attached, so helpers do not touch its views then.
            RequestsLoadingMappedFlow(requestsAdapter.loadStateFlow.filter { isAdded }, this@RequestsViewerFragment)
                .distinctUntilChanged()
                .subscribeToFlow(onEach = RequestsSwipeRefreshUpdater(this@RequestsViewerFragment)::setRefreshing)
        }

        viewLifecycleOwner.repeatOnResume {
            // Not-loading states decide between the list and the skeleton, and refresh results
            // that pass the filter below decide on the empty state.
            NotLoadingFlow(requestsAdapter.loadStateFlow.filter { isAdded }, this@RequestsViewerFragment)
                .subscribeToFlow(onEach = ShowRequestsState(this@RequestsViewerFragment)::invoke)
        }

        viewLifecycleOwner.repeatOnResume {
            RequestsRefreshFilteredFlow(requestsAdapter.loadStateFlow.filter { isAdded }, this@RequestsViewerFragment)
                .subscribeToFlow(onEach = ShowEmptyState(this@RequestsViewerFragment)::invoke)
        }

        viewLifecycleOwner.repeatOnResume {
            // Tapping the search field opens the main search destination.
            binding.requestsSearch.onThrottleClick {
                SearchFragment
                    .navigate(findNavController(), bundler)
                    .toSearch(R.id.main_search)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Each click flow from the adapter is throttled, so a double tap opens or removes an
            // entry only once.
            requestsAdapter.onVacancyClick
                .throttleUserInput()
                .subscribeToFlow { openVacancy(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            requestsAdapter.onRemoveClick
                .throttleUserInput()
                .subscribeToFlow { removeRequest(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            requestsAdapter.onVacancyRequestClick
                .throttleUserInput()
                .subscribeToFlow { openEvent(it) }
        }
    }

    // isRefreshing is posted to the UI thread because this is called from the suspend removal
    // code.
    private fun setLoading(isLoading: Boolean) {
        requireActivity().runOnUiThread {
            swipeRefreshLayout.isRefreshing = isLoading
        }
    }

    // The order is: show the spinner, call the API, then hide the spinner and drop the row only
    // after success. On failure the spinner is hidden, a message is shown and the list is left as
    // it was.
    internal suspend fun removeMyVacancyRequest(vacancyId: VacancyRequestId) {
        setLoading(true)

        safeRun(onError = {
            setLoading(false)
            messageDisplay.showMessage(R.string.error_operation_failed.rString)
        }) {
            dobroApi.overview().removeMyVacancyRequest(vacancyId.unwrap())
            setLoading(false)

            requestsAdapter.removeItemById(vacancyId)

            // A count of one, not zero, counts as empty here. For example, going from 2 items to 1
            // after a removal hides the list and shows the empty view.
            val isEmptyRequestsAfterRemove = requestsAdapter.itemCount == 1
            if (isEmptyRequestsAfterRemove) {
                binding.requestsEmpty.visible()
                binding.requests.gone()
            }

            (parentFragment as? RequestsFragment)?.updateTabsCount()
        }
    }
}
