/*
 * Shows one targeted-help task, passed in through the fragment arguments, and lets the user act on
 * it. A per-fragment ScreenState starting at Idle drives the screen: each state type gets its own
 * subscription, restarted on every resume, that hands the state to a handler, toggles the buttons
 * or binds the view. The toolbar is chosen once from the argument task, white if it has no image
 * and transparent over the content if it has one, then gets its number from each distinct task in
 * a Display state. UI clicks are merged, tagged with a ClickType, paired with the latest displayed
 * task and passed to one click handler.
 */
package ru.melrero.main.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.coroutines.withLatestFrom
import common.library.android.inflateBy
import common.library.android.intent.bundler.Bundler
import common.library.android.intent.bundler.getParams
import common.library.android.message.MessageDisplay
import common.library.android.widget.gone
import common.library.android.widget.onClick
import common.library.android.widget.isGoneVisible
import common.library.android.widget.visible
import common.library.core.coroutines.bufferLatestOn
import common.library.core.lazyGet
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.R
import ru.melrero.api.TargetedHelpApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomDynamicToolbar
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.format.DisplayFormat
import ru.melrero.core.setBackgroundAndIconsColorByScroll
import ru.melrero.databinding.FragmentTaskBinding
import ru.melrero.domain.UserId
import ru.melrero.domain.targeted_help.Task
import ru.melrero.images

class TaskFragment : BaseFragment({
    /**
     * Each fragment's DI module creates its own state holder, so every screen starts from Idle
     * rather than a state left by another task.
     */
    bind<ScreenState<TaskViewState>>() with singleton { ScreenState<TaskViewState>(TaskViewState.Idle) }
}), HasCustomDynamicToolbar<Task> {

    internal lateinit var binding: FragmentTaskBinding

    internal val state: ScreenState<TaskViewState> by instance()

    internal val messageDisplay: MessageDisplay by instance()

    internal val bundler: Bundler by instance()

    private val displayFormat: DisplayFormat by instance()

    internal val targetedHelpApi: TargetedHelpApi by instance()

    private val accountManager: AccountManager by instance()

    override val screenName: String
        get() = "targeted_help_task_details"

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar {
        // Read from the arguments again here because the toolbar is chosen before onViewCreated
        // validates the task; a missing task falls into the white branch.
        val task = arguments?.let { bundler.getParams<Task>(it) }
        return if (task?.image == null) object : HasCustomToolbar.CustomToolbar.Layout() {
            override fun onCreateView(container: ViewGroup): View =
                inflateBy(R.layout.layout_toolbar_task_white, container)

            override fun getAppBarLayout(view: View): AppBarLayout? = view.findViewById(R.id.task_appbar_white)

            override fun getToolbar(view: View): Toolbar = view.findViewById(R.id.task_toolbar_white)
        } else object : HasCustomToolbar.CustomToolbar.Layout(HasCustomToolbar.CustomToolbarStyle.OverlapContent) {
            override fun onCreateView(container: ViewGroup): View =
                inflateBy(R.layout.layout_toolbar_task_transparent, container)

            override fun getAppBarLayout(view: View): AppBarLayout? = view.findViewById(R.id.task_appbar_transparent)

            override fun getToolbar(view: View): Toolbar {
                // The listener is attached each time getToolbar is called, replacing any previous
                // one on the same scroll view.
                val scroll = view.findViewById<NestedScrollView>(R.id.task_scroll)
                // Recolors the transparent toolbar while the content scrolls under it.
                scroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, y, _, _ ->
                    val toolbar: MaterialToolbar = view.findViewById(R.id.task_toolbar_transparent)
                    // The scroll offset y drives the color, and the callback applies the same
                    // color to the task number so it stays readable over the image.
                    toolbar.setBackgroundAndIconsColorByScroll(y, requireContext().getColor(R.color.color_shade)) { color ->
                        view.findViewById<MaterialTextView>(R.id.task_toolbar_transparent_number).setTextColor(color)
                    }
                })
                return view.findViewById(R.id.task_toolbar_transparent)
            }
        }
    }

    override fun onUpdateCustomToolbar(event: Task, appBar: AppBarLayout?, toolbar: Toolbar) {
        // Both number views are looked up because only one toolbar layout is inflated;
        // findViewById returns null for the other, and the safe call skips it.
        if (appBar != null) {
            appBar.findViewById<MaterialTextView>(R.id.task_toolbar_white_number)?.text =
                displayFormat.taskNumberFormatter().format(event.identity)
            appBar.findViewById<MaterialTextView>(R.id.task_toolbar_transparent_number)?.text =
                displayFormat.taskNumberFormatter().format(event.identity)
        }
    }

    // The number is refreshed only when a Display state carries a task different from the last
    // one.
    override fun onCustomToolbarChanged(): Flow<Task> = state.observe()
        .observeWhen<TaskViewState.Display>()
        .map { it.task }
        .distinctUntilChanged()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must be set before onViewCreated, which reads it right away.
        binding = FragmentTaskBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the checks below, so the list has an adapter even when
        // the screen navigates up.
        binding.taskVolunteersList.adapter = volunteersAdapter
        // Without account info the screen leaves at once and starts no subscriptions.
        val accountInfo = accountManager.info ?: let {
            logger.debug { "No account info." }
            findNavController().navigateUp()
            return
        }

        // A missing or unparsable task argument also closes the screen; the task found here is the
        // starting input for the Idle handler.
        val task = arguments?.let { bundler.getParams<Task>(it) }
        if (task == null) {
            logger.debug { "Illegal param task: $task" }
            findNavController().navigateUp()
            return
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<TaskViewState.Idle>().subscribeToFlow {
                // A new handler instance is made for each Idle emission, using the argument task
                // and account info captured above.
                TaskViewCreatedIdleHandler(this@TaskFragment, task, accountInfo)(it)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Confirm and dismiss are disabled only while the state is Processing; any other state
            // enables them again, so a double tap cannot start a second request.
            state.observe().map { it is TaskViewState.Processing }.subscribeToFlow { isProcessing ->
                binding.taskConfirm.isEnabled = !isProcessing
                binding.taskDismiss.isEnabled = !isProcessing
            }
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<TaskViewState.Display>().subscribeToFlow {
                bindDisplay(it)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // The execution handler gets the same state holder, so its changes reach the Display,
            // Processing and Completed subscriptions here.
            TaskExecutionHandler(state, this@TaskFragment).observe()
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<TaskViewState.Completed>().subscribeToFlow {
                CompletedStateHandler(this@TaskFragment)(it)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            volunteersAdapter.onItemClick.throttleUserInput().subscribeToFlow { volunteer ->
                if (volunteer.identity != accountInfo.identity) {
                    VolunteerClickHandler(this@TaskFragment, accountInfo)(volunteer)
                }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Name and logo both map to Organization, so the click handler sees only one case for
            // the organization.
            merge(
                binding.taskOrganizationName.onClick.map { ClickType.Organization },
                binding.taskOrganizationLogo.onClick.map { ClickType.Organization },
                binding.taskAddressSubtitle.onClick.map { ClickType.Map },
                binding.taskReport.onClick.map { ClickType.Report },
                binding.taskVolunteersAll.onClick.map { ClickType.AllVolunteers },
                binding.taskDismiss.onClick.map { ClickType.Dismiss },
                binding.taskConfirm.onClick.map { ClickType.Confirm }
            )
                // Each click is paired with the latest loaded task.
                .withLatestFrom(
                    state.observe()
                        .bufferLatestOn()
                        .filterIsInstance<TaskViewState.Display>()
                        .map { it.task }
                )
                .throttleUserInput()
                .subscribeToFlow { TaskFragmentClickHandler(this@TaskFragment, accountInfo)(it) }
        }
    }

    // Fills the screen from one task; isTaskConfirmed switches between the before and after
    // confirmation layouts. For example, confirmed and not primary shows the full address and the
    // map subtitle in the primary color, and hides confirm, dismiss and report.
    internal fun bindView(task: Task, currentUserId: UserId, isTaskConfirmed: Boolean, isIPrimaryVolunteer: Boolean) {
        binding.taskTitle.text = task.title
        binding.taskTitleAlternative.text = task.title
        binding.taskDate.text = getString(R.string.task_complete_before, displayFormat.dateFormatter().format(task.completeBefore))
        binding.taskAddress.text = if (isTaskConfirmed) task.fullAddress else task.shortAddress
        binding.taskAddressSubtitle.text = if (isTaskConfirmed) getString(R.string.event_show_on_map) else getString(R.string.task_address_subtitle)
        binding.taskAddressSubtitle.setTextColor(if (isTaskConfirmed) requireContext().getColor(R.color.color_primary) else requireContext().getColor(R.color.color_icons))

        // The short organization name is preferred and the full name is the fallback.
        binding.taskOrganizationName.text = task.organization.shortName ?: task.organization.fullName
        // The rating text is set only when the organization has a rating.
        task.organization.rating?.let {
            binding.taskOrganizationRating.text = displayFormat.ratingFormatter().format(it)
        }
        images.load(task.organization.logo).circleCrop().into(binding.taskOrganizationLogo)

        binding.taskDescription.text = task.description
        // Posted because lineCount is known only after layout; 5 lines hide the expand button and
        // 6 or more show it.
        binding.taskDescription.post {
            binding.taskDescriptionExpand.isGoneVisible = binding.taskDescription.lineCount >= 6
        }
        binding.taskDescriptionExpand.setOnClickListener {
            // Expanding is one-way: the button hides and the line limit is lifted for the rest of
            // this binding.
            it.gone()
            binding.taskDescription.maxLines = Int.MAX_VALUE
        }

        // Primary volunteers sort first because true sorts after false and the order is
        // descending; at most three are shown, and the all-volunteers button is always visible.
        volunteersAdapter.submitList(task.volunteers
                .removeAll { it.identity == currentUserId }
                .sortedByDescending { it.isPrimary }
                .take(3))
        binding.taskVolunteersAll.visible()

        // The load runs even for a null image; the visibility flags below then hide the image view
        // and move the title to the alternative view.
        images.load(task.image).centerCrop().transition(withCrossFade()).into(binding.taskImage)
        binding.taskImage.isGoneVisible = task.image != null
        binding.taskTitle.isGoneVisible = task.image != null
        binding.taskTitleAlternative.isGoneVisible = task.image == null
        binding.taskConfirm.isGoneVisible = !isTaskConfirmed
        binding.taskDismiss.isGoneVisible = !isTaskConfirmed
        // Report appears only after confirmation and only for the primary volunteer.
        binding.taskReport.isGoneVisible = isTaskConfirmed && isIPrimaryVolunteer
    }

    // Tags each merged click source so one handler can branch on it together with the current
    // task.
    enum class ClickType {
        Organization,
        Map,
        Report,
        AllVolunteers,
        Dismiss,
        Confirm
    }

    // Shared by onViewCreated, which attaches it and listens to its item clicks, and bindView,
    // which fills it.
    internal val volunteersAdapter by lazyGet { VolunteersAdapter() }
}
