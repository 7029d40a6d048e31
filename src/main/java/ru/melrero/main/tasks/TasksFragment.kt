/*
 * Shows a swipe-to-refresh list of tasks for the signed-in account, driven by one shared load
 * state. The fragment's module binds the adapter and that state as singletons, starting from an
 * empty idle value. After checking for account info, onViewCreated requests a reload. It then
 * starts resume-scoped collectors that turn pull gestures into reloads, run the loader against the
 * state, mirror the state onto the spinner, submit loaded lists, show failure messages and route
 * adapter clicks.
 */
package ru.melrero.main.tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleErrorMessages
import common.library.android.coroutines.throttleUserInput
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onRefresh
import common.library.android.widget.wrapIntoSwipeRefresh
import common.library.core.coroutines.bufferLatestOn
import common.library.core.state.load.LoadDataPlainState
import common.library.core.variable.observeWhen
import common.library.core.variable.ScreenState
import common.library.core.variable.loadSinglePlain

import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton

import ru.melrero.R
import ru.melrero.api.TargetedHelpApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.error.ErrorHandler
import ru.melrero.databinding.FragmentTasksBinding
import ru.melrero.domain.targeted_help.Task

class TasksFragment : BaseFragment({
    bind<TasksAdapter>() with singleton { TasksAdapter(instance()) }
    /**
     * The initial empty Idle value means observers see a not-loading state with no tasks until the
     * first reload is sent.
     */
    bind<ScreenState<LoadDataPlainState<PersistentList<Task>>>>() with singleton { ScreenState(LoadDataPlainState.Idle.empty()) }
}), HasCustomToolbar {
    private lateinit var binding: FragmentTasksBinding
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal val tasksDataState by instance<ScreenState<LoadDataPlainState<PersistentList<Task>>>>()
    internal val tasksAdapter by instance<TasksAdapter>()
    internal val messageDisplay by instance<MessageDisplay>()
    internal val errorHandler by instance<ErrorHandler>()
    internal val targetedHelpApi by instance<TargetedHelpApi>()
    internal val bundler by instance<Bundler>()
    private val accountManager by instance<AccountManager>()

    override val screenName: String
        get() = "targeted_help_tasks"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = TasksToolbarLayout()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The base view returned by super is ignored, because the swipe wrapper around the
        // inflated root becomes this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentTasksBinding.inflate(inflater)
        swipeRefreshLayout = binding.root.wrapIntoSwipeRefresh()
        return swipeRefreshLayout
    }

    override fun onDestroyView() {
        // The adapter instance outlives each view, so it is detached here and the destroyed list
        // no longer holds it.
        binding.tasksList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tasksList.adapter = tasksAdapter

        // With no account info, the screen navigates up and returns before sending a reload or
        // starting any collector, though the adapter is already attached.
        val accountInfo = accountManager.info
        if (accountInfo == null) {
            logger.debug { "No account info." }
            findNavController().navigateUp()
            return
        }

        // One reload is requested per view creation, before any of the resume-scoped blocks below
        // start collecting.
        tasksDataState.send(TasksReload())

        // Each collector runs in its own block, so every block is restarted on each resume and
        // stopped when the view lifecycle leaves that state.
        viewLifecycleOwner.repeatOnResume {
            // Throttling means a burst of pull gestures sends fewer reload requests.
            swipeRefreshLayout.onRefresh().throttleUserInput().subscribeToFlow { tasksDataState.send(TasksReload()) }
        }

        viewLifecycleOwner.repeatOnResume {
            tasksDataState.loadSinglePlain(
                this,
                TaskDataLoader(this@TasksFragment),
                TaskLoadFailureLogger(this@TasksFragment),
            )
        }

        viewLifecycleOwner.repeatOnResume {
            tasksDataState.observe().bufferLatestOn().subscribeToFlow {
                // Only InProgress shows the spinner; Idle, loaded and failed states all hide it.
                swipeRefreshLayout.isRefreshing = it is LoadDataPlainState.InProgress
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Only Loaded states pass this filter, so the list keeps its last content while
            // loading or after a failure; accountInfo is captured here as non-null.
            tasksDataState.observe()
                .bufferLatestOn()
                .filterIsInstance<LoadDataPlainState.Idle.Loaded<PersistentList<Task>>>()
                .subscribeToFlow(onEach = TasksListSubmitter(this@TasksFragment, accountInfo))
        }

        // Turns load errors into messages shown to the user
        viewLifecycleOwner.repeatOnResume {
            // The spinner is cleared for every mapped failure before FilterSomeFlow runs, so
            // failures that this filter drops still stop the spinner.
            tasksDataState.observe()
                .let(::ObserveFailedFlow)
                .let { MapFailureFlow(it, this@TasksFragment) }
                .onEach { swipeRefreshLayout.isRefreshing = false }
                .let(::FilterSomeFlow)
                .throttleErrorMessages()
                .subscribeToFlow { messageDisplay.showMessage(it.t) }
        }

        viewLifecycleOwner.repeatOnResume {
            // Throttling keeps a quick double tap from opening the same task twice.
            tasksAdapter.onTaskClick.throttleUserInput().subscribeToFlow { task ->
                openTask(task)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Dismiss taps are throttled in the same way as open taps.
            tasksAdapter.onTaskDismissClick.throttleUserInput().subscribeToFlow { task ->
                dismissTask(task)
            }
        }
    }
}
