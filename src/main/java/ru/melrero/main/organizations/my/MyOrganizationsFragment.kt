/*
 * Shows the signed-in user's organizations as a paged list inside a swipe-to-refresh wrapper, with
 * a skeleton shimmer while the first page loads. A Pager built in onCreate feeds the adapter, and
 * the view then subscribes to the adapter's load states, to refresh gestures and to row clicks.
 * Join and leave requests go through one ScreenState bound in the fragment's own DI module. One
 * subscriber executes the requests, and the state's later values drive separate subscribers that
 * show progress, redraw rows and report errors. A fragment result posted under
 * requestCodeJoinOrganization opens the joined organization's vacancies.
 */
package ru.melrero.main.organizations.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.widget.onRefresh
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.android.intent.bundler.fromBundle
import arrow.core.Some
import common.library.android.string.RString
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.coroutines.bufferLatestOn
import common.library.core.lazyGet
import common.library.core.variable.observeWhen
import common.library.core.variable.ScreenState
import common.library.core.variable.executeAction
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.DobroApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setShimmerAnimated
import ru.melrero.databinding.FragmentMyOrganizationsBinding
import ru.melrero.domain.OrganizationId
import ru.melrero.main.organization.OrganizationFragment
import ru.melrero.main.organization.OrganizationJoinResult
import ru.melrero.main.organizations.JoinOrLeaveOrganizationRequest
import ru.melrero.main.search.organizers.OrganizersSearchFragment
import ru.melrero.main.vacancies.VacanciesFragment
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.core.state.task.TaskActionState

class MyOrganizationsFragment : BaseFragment({
    /**
     * A singleton in this fragment's module, so every handler below sends to and observes the same
     * state, which starts as Idle.awaiting().
     */
    bind<ScreenState<TaskActionState<JoinOrLeaveOrganizationRequest>>>() with singleton {
        ScreenState(TaskActionState.Idle.awaiting())
    }
}), HasCustomToolbar {

    private val displayFormat: DisplayFormat by instance()
    internal val api: DobroApi by instance()
    internal val bundler: Bundler by instance()
    internal val accountManager: AccountManager by instance()
    internal val messageDisplay: MessageDisplay by instance()
    internal val errorHandler: ErrorHandler by instance()
    internal val joinOrLeaveOrganizationState: ScreenState<TaskActionState<JoinOrLeaveOrganizationRequest>> by instance()
    // Created on first access and kept as a fragment field, so the pager subscription from
    // onCreate and each recreated view share the same adapter and its data.
    internal val adapter by lazyGet { MyOrganizationsAdapter(displayFormat) }
    internal lateinit var binding: FragmentMyOrganizationsBinding
    // Holds the source the Pager factory created most recently; invalidating it makes the Pager
    // call the factory again and reload from the initial key.
    private lateinit var source: MyOrganizationsSource
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    // Built from the search fragment's qualified class name plus a suffix; whoever sets the result
    // must use exactly this key for the listener below to fire.
    internal val requestCodeJoinOrganization =
        OrganizersSearchFragment::class.qualifiedName + ":join_organization"

    override val screenName: String = ""

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        return MyOrganizationsToolbarLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a container; its root is then wrapped so that the SwipeRefreshLayout,
        // not binding.root, becomes the fragment's view.
        binding = FragmentMyOrganizationsBinding.inflate(inflater)
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        repeatOnCreate {
            // Built in onCreate rather than with the view, so loaded pages outlive view
            // recreation; pages hold 30 items and loading starts at key 1, and the factory runs
            // again on every invalidation.
            Pager(PagingConfig(pageSize = 30), initialKey = 1) {
                MyOrganizationsSource(api, logger, messageDisplay).also {
                    source = it
                }
            }.flow
                .subscribeToFlow { adapter.submitData(it) }
        }
    }

    // Every subscription below is scoped to viewLifecycleOwner, so it ends with the view even
    // though the adapter and pager outlive it.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.adapter = adapter
        // Shows the skeleton at once, before the first load state arrives, so the empty list is
        // not visible for a moment.
        binding.skeleton.organizersSkeletonShimmer.isGoneVisible = true
        binding.skeleton.organizersSkeletonShimmer.setShimmerAnimated(true)
        viewLifecycleOwner.repeatOnResume {
            // Stops the pull-to-refresh spinner once the refresh is no longer loading, and only
            // while the spinner is actually showing.
            adapter.loadStateFlow.distinctUntilChanged()
                .filter { it.refresh !is LoadState.Loading && swipeRefreshLayout.isRefreshing }
                .subscribeToFlow { swipeRefreshLayout.isRefreshing = false }
        }
        viewLifecycleOwner.repeatOnResume {
            // The skeleton shows only while a refresh loads into an empty list: on first load with
            // 0 items it yields true, but a pull-to-refresh over 30 existing items yields false
            // and leaves only the spinner.
            adapter.loadStateFlow.distinctUntilChanged()
                .map { it.refresh is LoadState.Loading && adapter.itemCount == 0 }
                .subscribeToFlow { isLoading ->
                    binding.skeleton.organizersSkeletonShimmer.isGoneVisible = isLoading
                    binding.skeleton.organizersSkeletonShimmer.setShimmerAnimated(isLoading)
                }
        }
        viewLifecycleOwner.repeatOnResume {
            // Refresh gestures are throttled, and each one that passes invalidates the current
            // source, which restarts paging.
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow { source.invalidate() }
        }
        viewLifecycleOwner.repeatOnResume {
            // A new handler object is built for each click, taking the fragment as context, and is
            // invoked with the clicked item.
            adapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow { OrganizerNavigation(this@MyOrganizationsFragment)(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            adapter.onJoinedClick
                .throttleUserInput()
                .subscribeToFlow { JoinClickHandler(this@MyOrganizationsFragment)(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            adapter.onLeaveClick
                .throttleUserInput()
                .subscribeToFlow { OnLeaveClickAction(this@MyOrganizationsFragment)(it) }
        }
        // Runs the join or leave call for each request executed on the shared state; a failure is
        // logged and shown.
        viewLifecycleOwner.repeatOnResume {
            joinOrLeaveOrganizationState.executeAction(
                this,
                { request -> JoinOrLeaveHandler(this@MyOrganizationsFragment)(request) },
                { request, error -> JoinOrLeaveErrorHandler(this@MyOrganizationsFragment)(request, error) }
            )
        }
        viewLifecycleOwner.repeatOnResume {
            // Shows the progress indicator for each join or leave state that the filter flow lets
            // through; nothing in this block hides it again.
            MyOrganizationsFragmentFilterFlow(joinOrLeaveOrganizationState.observe())
                .subscribeToFlow { binding.progress.visible() }
        }
        // A completed join or leave redraws its row; a join then offers the organization's vacancies.
        viewLifecycleOwner.repeatOnResume {
            joinOrLeaveOrganizationState.observe()
                .bufferLatestOn()
                .filterIsInstance<TaskActionState.Idle.Completed.Success<JoinOrLeaveOrganizationRequest>>()
                .subscribeToFlow { JoinSuccessHandler(this@MyOrganizationsFragment)(it) }
        }
        viewLifecycleOwner.repeatOnResume {
            // The state values pass through the observe, map and error filters, and only a present
            // message (Some) reaches the error handler for display.
            JoinErrorFilterFlow(MyOrganizationsFragmentMapFlow(MyOrganizationsFragmentObserveWhenFlow(joinOrLeaveOrganizationState.observe()), this@MyOrganizationsFragment))
                .filterIsInstance<Some<RString>>()
                .subscribeToFlow { JoinErrorHandler(this@MyOrganizationsFragment)(it) }
        }
        // После вступления в организацию открываем её вакансии
        parentFragmentManager.setFragmentResultListener(
            requestCodeJoinOrganization,
            viewLifecycleOwner
        ) { _, result ->
            bundler.fromBundle<OrganizationJoinResult>(result)?.let { joinResult ->
                VacanciesFragment.navigate(findNavController(), bundler)
                    .toOrganizationVacancies(R.id.main__vacancies, joinResult.organizerId)
            }
        }
    }

    // Returns the builder without showing it, so the caller must call show(); the position travels
    // with the request so that the matching row can be redrawn after a success.
    internal fun leaveDialog(organizationId: OrganizationId, position: Int): AlertDialog.Builder {
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.organization_leave_title)
            .setMessage(R.string.organization_leave_message)
            .setPositiveButton(getString(R.string.organization_leave_button)) { _, _ ->
                val userAccount = accountManager.info
                // Both checks must pass: the account manager must report a user account and its
                // info must be non-null; otherwise the user is sent to authorization instead of
                // leaving.
                if (accountManager.hasUserAccount() && userAccount != null) {
                    // Sending into the shared state hands the request to the executeAction
                    // subscriber in onViewCreated, which performs the leave call.
                    joinOrLeaveOrganizationState.send(LeaveOrganizationAction(organizationId, position))
                } else {
                    findNavController().navigate(R.id.authorization)
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ ->
                dialog.dismiss()
            }
    }
}
