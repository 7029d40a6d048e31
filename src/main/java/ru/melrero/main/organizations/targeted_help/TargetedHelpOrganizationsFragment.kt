/*
 * A paged list of targeted-help organizations, with actions to join or leave each one. Its Kodein
 * bindings supply one adapter and one join/leave state for the fragment. onCreate reads the filter
 * request from the arguments and feeds pages from a Pager into the adapter. onViewCreated attaches
 * that adapter, shows a shimmering skeleton and subscribes, while resumed, to load states, refresh
 * gestures and item clicks. Join or leave requests go into the shared state, which runs the
 * network call and reports progress, success or error back to the screen.
 */
package ru.melrero.main.organizations.targeted_help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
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
import common.library.android.dimension.dp
import arrow.core.Some
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.fromBundle
import common.library.android.string.RString
import common.library.android.message.MessageDisplay
import common.library.android.widget.isGoneVisible
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.android.widget.onRefresh
import common.library.android.widget.recycler_view.addSpacingItemDecoration
import common.library.core.coroutines.bufferLatestOn
import common.library.core.state.task.TaskActionState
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
import ru.melrero.api.TargetedHelpApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.setShimmerAnimated
import ru.melrero.core.error.ErrorHandler
import ru.melrero.databinding.FragmentOrganizationsBinding
import ru.melrero.domain.targeted_help.OrganizationId
import ru.melrero.main.organization.OrganizationJoinResult
import ru.melrero.main.organizations.pager.OrganizationsPagerClickHandler

/**
 * Bindings passed to BaseFragment; the `instance()` delegates below resolve from them, so each
 * fragment gets one adapter and one join/leave state.
 */
class TargetedHelpOrganizationsFragment : BaseFragment({
    bind<TargetedHelpOrganizationsAdapter>() with singleton {
        TargetedHelpOrganizationsAdapter(
            displayFormat = instance()
        )
    }
    bind<ScreenState<TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>>>() with singleton {
        // Starts idle and awaiting, so no join or leave call runs until a request is sent into
        // this state.
        ScreenState(TaskActionState.Idle.awaiting())
    }
}) {

    // Assigned in onCreateView, so it must not be read before the view exists, for example from
    // onCreate.
    internal lateinit var binding: FragmentOrganizationsBinding

    // Every navigation call goes through `?.`, so while this is null, clicks and join results are
    // dropped silently.
    var organizationsPagerClickHandler: OrganizationsPagerClickHandler? = null

    internal val messageDisplay by instance<MessageDisplay>()
    internal val errorHandler by instance<ErrorHandler>()
    internal val accountManager by instance<AccountManager>()

    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout

    internal val adapter by instance<TargetedHelpOrganizationsAdapter>()
    internal val joinOrLeaveOrganizationState by instance<ScreenState<TaskActionState<JoinOrLeaveTargetedHelpOrganizationRequest>>>()

    internal val api by instance<TargetedHelpApi>()
    internal val bundler by instance<Bundler>()

    // The fully qualified class name plus a suffix makes the key unique; only results set under
    // this exact key reach the listener in onViewCreated.
    internal val requestCodeJoinOrganization =
        "${TargetedHelpOrganizationsFragment::class.qualifiedName}:join_organization"

    override val screenName = "targeted_help_organizations"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view from super is discarded; the inflated binding supplies the layout instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOrganizationsBinding.inflate(inflater)
        // The returned view is the SwipeRefreshLayout wrapping the binding root, not the binding
        // root itself.
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val request = arguments?.let {
            bundler.fromBundle<TargetedHelpOrganizationsRequest>(it)
        }

        // Missing arguments or a bundle that does not parse both give null; then no Pager is built
        // and nothing is ever submitted to the adapter.
        if (request == null) {
            logger.warning { "Invalid request." }
            return
        }

        repeatOnCreate {
            // PagingConfig's pageSize and the source's page size are both 30 and should stay
            // equal; page keys start at 1.
            Pager(
                config = PagingConfig(pageSize = 30),
                initialKey = 1,
                pagingSourceFactory = {
                    TargetedHelpOrganizationsSource(
                        api,
                        logger,
                        messageDisplay,
                        30,
                        request.filteredCategories,
                    )
                }
            )
                .flow
                .subscribeToFlow {
                    // submitData suspends while it collects each new PagingData, so the data flow
                    // belongs to the fragment, not to the view.
                    adapter.submitData(it)
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.organizationsList.adapter = adapter
        binding.organizationsList.addSpacingItemDecoration {
            verticalSpacing(8.dp)
        }

        // The list starts hidden and the skeleton starts visible and animating; showLoadStates
        // swaps them once loading ends.
        binding.organizationsList.isGoneVisible = false
        binding.skeleton.organizationsSkeletonShimmer.isGoneVisible = true
        binding.skeleton.organizationsSkeletonShimmer.setShimmerAnimated(true)

        // Replaces the skeleton with the list once the first page is loaded.
        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChanged drops repeated identical load states, so showLoadStates runs
            // only when the state actually changes.
            TargetedHelpNotLoadingFilterFlow(adapter.loadStateFlow.distinctUntilChanged(), this@TargetedHelpOrganizationsFragment)
                .subscribeToFlow { showLoadStates() }
        }

        viewLifecycleOwner.repeatOnResume {
            // Maps refresh load states to a flag that TargetedHelpSwipeRefreshLoadingAction
            // applies to the swipe indicator.
            TargetedHelpRefreshingMapFlow(adapter.loadStateFlow.distinctUntilChanged(), this@TargetedHelpOrganizationsFragment)
                .subscribeToFlow(onEach = TargetedHelpSwipeRefreshLoadingAction(this@TargetedHelpOrganizationsFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            // Throttled so that repeated pull gestures do not start overlapping refreshes.
            swipeRefreshLayout.onRefresh()
                .throttleUserInput()
                .subscribeToFlow(onEach = TargetedHelpRefreshAction(this@TargetedHelpOrganizationsFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            adapter.onItemClick
                .throttleUserInput()
                .subscribeToFlow {
                    // Passes both the organization and organizer ids so the handler can open the
                    // organization screen.
                    organizationsPagerClickHandler?.onOrganizationClick(it.dobroOrganizationId, it.dobroOrganizerId)
                }
        }

        viewLifecycleOwner.repeatOnResume {
            adapter.onItemJoinClick
                .throttleUserInput()
                .subscribeToFlow(onEach = TargetedHelpJoinClickAction(this@TargetedHelpOrganizationsFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            adapter.onItemLeaveClick
                .throttleUserInput()
                .subscribeToFlow { onLeaveClick(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Runs sendJoinOrLeaveRequest for each request sent into the state and passes failures
            // to onJoinOrLeaveFailed; it is scoped to resume, so requests are executed only while
            // the screen is resumed.
            joinOrLeaveOrganizationState.executeAction(
                this,
                { request -> sendJoinOrLeaveRequest(request) },
                { request, e -> onJoinOrLeaveFailed(request, e) }
            )
        }

        viewLifecycleOwner.repeatOnResume {
            TargetedHelpOrganizationsInProgressFlow(joinOrLeaveOrganizationState.observe())
                .subscribeToFlow { showMainProgress() }
        }

        viewLifecycleOwner.repeatOnResume {
            // bufferLatestOn keeps only the latest state for a slow collector, and only Success
            // completions reach onJoinOrLeaveSucceeded.
            joinOrLeaveOrganizationState.observe()
                .bufferLatestOn()
                .filterIsInstance<TaskActionState.Idle.Completed.Success<JoinOrLeaveTargetedHelpOrganizationRequest>>()
                .subscribeToFlow { onJoinOrLeaveSucceeded(it) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Each failed completion is mapped to an optional message; only failures that yield
            // Some text are shown, and throttleErrorMessages limits how often they appear.
            MapFlow(ObserveWhenFlow(joinOrLeaveOrganizationState.observe()).filterIsInstance<TaskActionState.Idle.Completed.Fail<*>>(), this@TargetedHelpOrganizationsFragment)
                .filterIsInstance<Some<RString>>()
                .throttleErrorMessages()
                .subscribeToFlow { onJoinOrLeaveError(it) }
        }

        // After joining, opens the vacancies of the joined organizer.
        parentFragmentManager
            .setFragmentResultListener(
                requestCodeJoinOrganization,
                viewLifecycleOwner
            ) { _, bundle ->
                bundler.fromBundle<OrganizationJoinResult>(bundle)?.apply {
                    // A bundle that does not parse as OrganizationJoinResult gives null and is
                    // ignored.
                    organizationsPagerClickHandler?.onVacanciesClick(organizerId)
                }
            }
    }

    // Returns the builder unshown so that the caller decides when to show it.
    internal fun leaveDialog(organizationId: OrganizationId): AlertDialog.Builder =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.organization_leave_title)
            .setMessage(R.string.organization_leave_message)
            .setPositiveButton(
                getString(R.string.organization_leave_button)
            ) { _, _ ->
                val info = accountManager.info
                // A leave request is sent only when there is a user account and its info is
                // loaded; otherwise the user is sent to authentication.
                if (accountManager.hasUserAccount() && info != null) {
                    // Turns the current state into a leave request for this id, which the
                    // executeAction subscription then sends.
                    joinOrLeaveOrganizationState.send { it.leave(organizationId) }
                } else {
                    organizationsPagerClickHandler?.onAuthClick()
                }
            }
            .setNegativeButton(R.string.common_cancel) { dialog, _ -> dialog.dismiss() }
}
