/*
 * Shows a paged, searchable list of applications for one vacancy and lets the user accept, reject,
 * reserve or open each one. The vacancy comes from the argument bundle, and without it the screen
 * navigates up. The Pager builds a new AcceptRejectSource on each load and passes it the current
 * query and the elementCount flow, so a query change takes effect once adapter.refresh()
 * invalidates the old source. This fragment collects elementCount to switch between the list and
 * the empty view. Adapter click flows trigger API calls or dialogs, then update that item's status
 * in place; every collector runs through repeatOnResume on the view lifecycle.
 */
package ru.melrero.main.crm.accept_reject.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.reflect.TypeToken
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.dimension.dp
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.string.rString
import common.library.android.widget.gone
import common.library.android.widget.onTextChanged
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeRun
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.databinding.FragmentCrmAcceptRejectSearchBinding
import ru.melrero.databinding.LayoutToolbarTransparentAccentBinding
import ru.melrero.domain.VacancyId
import ru.melrero.main.crm.accept_reject.AcceptRejectSource
import ru.melrero.main.crm.accept_reject.RejectReasonDialogFragment
import ru.melrero.main.crm.adapter.CrmEventAdapterData
import ru.melrero.main.event.EventFragment

class CrmAcceptRejectSearchApplicationFragment(
    override val screenName: String = "CrmAcceptRejectApplicationFragment"
) : BaseFragment(),
    HasCustomToolbar {

    private lateinit var binding: FragmentCrmAcceptRejectSearchBinding
    private lateinit var toolbarBinding: LayoutToolbarTransparentAccentBinding
    private val messageDisplay: MessageDisplay by instance()
    private val bundler: Bundler by instance()
    private val api: DobroApi by instance()
    /**
     * Read by the pager factory each time it creates a source. It stays null until the first
     * debounced text change, so the first load runs with a null query.
     */
    private var query: String? = null

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar =
        object : HasCustomToolbar.CustomToolbar.Layout() {

            override fun onCreateView(container: ViewGroup): View {
                // Assigned only here, so reading the lateinit toolbarBinding before the toolbar
                // view is created would throw.
                toolbarBinding = LayoutToolbarTransparentAccentBinding.inflate(
                    LayoutInflater.from(container.context),
                    container,
                    false
                )
                return toolbarBinding.root
            }

            override fun getAppBarLayout(view: View): AppBarLayout? =
                view.findViewById(R.id.task_appbar_transparent)

            override fun getToolbar(view: View): Toolbar =
                view.findViewById(R.id.application_toolbar)
        }

    /**
     * Created on first access and held by the fragment instance, so the same adapter is reused
     * when the view is recreated.
     */
    private val adapter: CrmAcceptRejectPagingAdapter by lazy { CrmAcceptRejectPagingAdapter() }
    /**
     * Handed to AcceptRejectSource and collected below. With no replay, a count emitted while no
     * collector is active is not delivered later. The single extra buffer slot lets one emission
     * be held while the collector is busy.
     */
    private val elementCount = MutableSharedFlow<Long>(extraBufferCapacity = 1)
    private var vacancy: CrmEventAdapterData.Vacancy? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Every collector registered in onViewCreated reads this binding.
        binding = FragmentCrmAcceptRejectSearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vacancy = arguments?.run {
            bundler.fromBundle(
                object : TypeToken<CrmEventAdapterData.Vacancy>() {}.type,
                this
            ) as? CrmEventAdapterData.Vacancy
        }
        // Returning early skips the pager, the list setup and all collectors, so none of them run
        // without a vacancy.
        if (vacancy == null) {
            findNavController().navigateUp()
            return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The second argument is the initial key, so the first page requested is 1, with 30
            // items per page. The factory lambda runs again after each invalidation, which is how
            // the latest query reaches the new source.
            Pager(PagingConfig(pageSize = 30), 1) {
                AcceptRejectSource(api, logger, elementCount, vacancy?.vacancyId ?: VacancyId.restore(-1L), query, messageDisplay)
            }.flow
                .subscribeToFlow {
                    adapter.submitData(lifecycle, it)
                }
        }
        with(binding.crmAcceptRejectSearchFragmentEvents) {
            adapter = this@CrmAcceptRejectSearchApplicationFragment.adapter
            addSpacingItemDecoration {
                verticalSpacing(8.dp)
            }
        }

        // search
        viewLifecycleOwner.repeatOnResume {
            // search events if text has changed
            binding.crmAcceptRejectSearchFragmentSearchText
                .onTextChanged()
                .debounce(300)
                .subscribeToFlow {
                    // Because of the debounce, only the text present after 300 ms without changes
                    // arrives here, so typing "abc" quickly causes one refresh with "abc". The
                    // query must be stored before refresh(), because refresh invalidates the
                    // source and the factory reads query at that point.
                    query = it.text.toString()
                    adapter.refresh()
                }
        }

        // show message if elements is not loaded
        viewLifecycleOwner.repeatOnResume {
            elementCount.subscribeToFlow {
                // A count of 0 hides the list and shows the nothing-found view; any other count
                // does the reverse.
                binding.crmAcceptRejectSearchFragmentEvents.isGoneVisible = it != 0L
                binding.crmAcceptRejectSearchFragmentEventsQueryNothing.isGoneVisible = it == 0L
            }
        }

        // hide or show progress
        val loadStateListener: (CombinedLoadStates) -> Unit = {
            when (it.refresh) {
                is LoadState.NotLoading -> {
                    binding.crmAcceptRejectSearchFragmentProgress.gone()
                }
                is LoadState.Loading -> {
                    binding.crmAcceptRejectSearchFragmentProgress.visible()
                }
                is LoadState.Error -> {
                    binding.crmAcceptRejectSearchFragmentProgress.gone()
                }
            }
        }
        // The adapter outlives the view, so the listener is removed at the view's ON_DESTROY.
        // Otherwise a recreated view would leave the old listener touching the old binding.
        adapter.addLoadStateListener(loadStateListener)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) adapter.removeLoadStateListener(loadStateListener)
        })

        // accept
        viewLifecycleOwner.repeatOnResume {
            // The progress bar is shown before the call. On failure, onError hides it. On success
            // it is hidden and the item is marked Accepted, but only after acceptVacancy returns,
            // so a failed call leaves the item's status unchanged.
            adapter.onAcceptClick.subscribeToFlow { request ->
                binding.crmAcceptRejectSearchFragmentProgress.visible()
                safeRun(onError = { binding.crmAcceptRejectSearchFragmentProgress.gone() }) {
                    val overview = api.overview()
                    overview.acceptVacancy(VacancyId.restore(request.id))
                    binding.crmAcceptRejectSearchFragmentProgress.gone()
                    adapter.updateElement(CrmAcceptRejectPagingAdapter.RequestStatus.Accepted, setOf(request.id))
                }
            }
        }

        // reject
        viewLifecycleOwner.repeatOnResume {
            adapter.onRejectClick.subscribeToFlow { request ->
                RejectReasonDialogFragment.create(
                    requestCodeRejectReason,
                    bundler,
                    VacancyId.restore(request.id)
                ).show(parentFragmentManager, null)
                // Registering again for the same key replaces the previous listener, so a result
                // always marks the most recently clicked request. The result bundle is ignored, so
                // any result from the dialog counts as a rejection.
                parentFragmentManager.setFragmentResultListener(
                    requestCodeRejectReason,
                    viewLifecycleOwner
                ) { _, _ ->
                    binding.crmAcceptRejectSearchFragmentProgress.gone()
                    adapter.updateElement(CrmAcceptRejectPagingAdapter.RequestStatus.Rejected, setOf(request.id))
                }
            }
        }

        // reserve
        viewLifecycleOwner.repeatOnResume {
            adapter.onReserveClick.subscribeToFlow { request ->
                binding.crmAcceptRejectSearchFragmentProgress.visible()
                // On success the item goes back to Idle and a confirmation message is shown before
                // the progress bar is hidden. On failure only the progress bar is hidden.
                safeRun(onError = { binding.crmAcceptRejectSearchFragmentProgress.gone() }) {
                    val overview = api.overview()
                    overview.reserveVacancy(VacancyId.restore(request.id))
                    adapter.updateElement(CrmAcceptRejectPagingAdapter.RequestStatus.Idle, setOf(request.id))
                    messageDisplay.showMessage(R.string.crm_request_reserved.rString)
                    binding.crmAcceptRejectSearchFragmentProgress.gone()
                }
            }
        }

        // show
        viewLifecycleOwner.repeatOnResume {
            // Passes the request id and the vacancy title, which may be null, as one Pair
            // serialized by bundler under the given type token.
            adapter.onShowRequestClick.subscribeToFlow { request ->
                findNavController().navigate(
                    R.id.action_crmAcceptRejectSearchApplicationFragment_to_crmVolunteerRequestFragment,
                    bundler.intoBundle(
                        object : TypeToken<Pair<Long, String?>>() {}.type,
                        request.id to vacancy?.title,
                        Bundle()
                    )
                )
            }
        }
    }

    /**
     * The same key is passed to the dialog and to the result listener, so both use one request
     * code. It is initialized when the fragment is constructed, so its later declaration does not
     * matter when the listener uses it.
     */
    private val requestCodeRejectReason = "${EventFragment::class.qualifiedName}:reject_reason"
}
