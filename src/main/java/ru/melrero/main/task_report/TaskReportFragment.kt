/*
 * Runs a screen where the user reports on a task. It reads the task from the fragment arguments
 * and keeps all screen data in one ScreenState, which is bound in this fragment's DI module.
 * Collectors on that state fill three text fields, the list adapter and the save button. User
 * input becomes state transitions sent to the state, including adapter clicks, the save and close
 * buttons and the photo picker result, and other collectors react to the Idle, Processing,
 * Completed and Input states. When account info or the task argument is missing, onViewCreated
 * navigates up before any of this is wired.
 */
package ru.melrero.main.task_report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import common.library.android.coroutines.repeatOnCreate
import common.library.android.coroutines.repeatOnResume
import common.library.android.coroutines.subscribeToFlow
import common.library.android.coroutines.throttleUserInput
import common.library.android.image.internalization.ImageInternalizer
import common.library.android.input.InputFieldDescriptor
import common.library.android.input.setupInputFields
import common.library.android.intent.bundler.Bundler
import common.library.android.message.MessageDisplay
import common.library.android.widget.onThrottleClick
import common.library.core.data.FileExtension
import common.library.core.lazyGet
import common.library.core.variable.ScreenState
import common.library.core.variable.observeWhen
import common.library.core.variable.sendWhen
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.singleton
import ru.melrero.App
import ru.melrero.api.TargetedHelpApi
import ru.melrero.api.account.AccountManager
import ru.melrero.core.BaseFragment
import ru.melrero.core.HasCustomToolbar
import ru.melrero.core.data.TempFiles
import ru.melrero.databinding.FragmentTaskReportBinding
import ru.melrero.domain.targeted_help.Task
import ru.melrero.image_picker.GalleryState

/**
 * The module lambda binds a single ScreenState that starts at Idle, so every
 * instance<ScreenState<TaskReportState>>() lookup in this fragment resolves to the same object
 * that the collectors below read and update.
 */
class TaskReportFragment : BaseFragment({
    bind<ScreenState<TaskReportState>>() with singleton { ScreenState<TaskReportState>(TaskReportState.Idle) }
}), HasCustomToolbar {

    // Internal rather than private, like the other internal members, so code in the same module
    // that is handed this fragment can reach it.
    internal val state by instance<ScreenState<TaskReportState>>()

    // Built on first access; its plus, minus, delete-image and add-image flows are each collected
    // below and turned into state changes.
    internal val taskReportAdapter by lazyGet { TaskReportAdapter() }

    private val accountManager by instance<AccountManager>()

    internal val messageDisplay by instance<MessageDisplay>()

    internal val targetedHelpApi by instance<TargetedHelpApi>()

    internal val imageInternalizer by instance<ImageInternalizer>()

    override val screenName: String
        get() = "targeted_help_task_report"

    private val bundler by instance<Bundler>()

    // Registered as a field initializer so the launcher exists before the fragment is created. A
    // picked uri is applied through TaskReportSelectOnInput and a null uri from a dismissed picker
    // through TaskReportCancelOnInput. Either one returns null when it does not apply to the
    // current state, and `?: it` then keeps the state unchanged.
    internal val pickMedia = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) state.agent.send { TaskReportSelectOnInput(uri)(it) ?: it }
        else state.agent.send { TaskReportCancelOnInput()(it) ?: it }
    }

    // Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
    lateinit var binding: FragmentTaskReportBinding

    override fun onCreateCustomToolbar(): HasCustomToolbar.CustomToolbar = HasCustomToolbar.CustomToolbar.None

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Removes temp files from this fragment's shared TempFiles that are older than
        // App.tempFilesTimeToLive, such as leftovers from createResultFile.
        repeatOnCreate { tempFiles.deleteOldAsync(requireContext(), App.tempFilesTimeToLive) }
        repeatOnCreate { setupUploadImage() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentTaskReportBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the guards below, so the list has one even when the
        // screen leaves at once.
        binding.taskReportList.adapter = taskReportAdapter

        if (accountManager.info == null) {
            logger.debug { "No account info." }
            findNavController().navigateUp()
            return
        }

        // Null arguments give a null task, and so does a bundler result that is not a Task,
        // because of `as? Task`; both cases end in navigateUp.
        val task = arguments?.let { args ->
            Task::class.java.let { type ->
                bundler.fromBundle(type, args) as? Task
            }
        }
        if (task == null) {
            logger.debug { "Illegal param task: $task" }
            findNavController().navigateUp()
            return
        }

        viewLifecycleOwner.repeatOnResume {
            // Links the help type, difficulties and comment views, each with its container, to the
            // matching TaskReportField in the shared state.
            state.setupInputFields(
                this,
                persistentListOf(
                    InputFieldDescriptor(
                        TaskReportField.HelpType,
                        binding.taskReportHelpType,
                        binding.taskReportHelpTypeContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        TaskReportField.Difficulties,
                        binding.taskReportDifficulties,
                        binding.taskReportDifficultiesContainer,
                        false
                    ),
                    InputFieldDescriptor(
                        TaskReportField.Comment,
                        binding.taskReportComment,
                        binding.taskReportCommentContainer,
                        false
                    )
                )
            ) { }
        }

        // Fills the report with the task passed in the arguments
        viewLifecycleOwner.repeatOnResume {
            // Every Idle emission is answered by moving the state to input through requestInput
            // with the task captured above; sendWhen limits this to a state that is still Idle.
            state.observe().observeWhen<TaskReportState.Idle>().subscribeToFlow {
                state.sendWhen<TaskReportState.Idle> { it.requestInput(task) }
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // The save button is hidden only while the state is Processing and shown in every
            // other state.
            state.observe().map { it is TaskReportState.Processing }.subscribeToFlow { isSending ->
                binding.taskReportSave.isVisible = !isSending
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Completed states go to handleCompleted.
            state.observe().observeWhen<TaskReportState.Completed>().subscribeToFlow {
                handleCompleted(it)
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // distinctUntilChanged skips Input states equal to the previous one, so the fields are
            // not rewritten for an unchanged state.
            state.observe().observeWhen<TaskReportState.Input>().distinctUntilChanged().subscribeToFlow { screenState ->
                // Назначаем выбранное пользователем направление помощи
                // Set only when it differs, as below: setText fires the field's watcher, whose input makes a new state.
                val helpType = screenState.helpType.tryGetData().orNull().orEmpty()
                if (binding.taskReportHelpType.text?.toString() != helpType) binding.taskReportHelpType.setText(helpType)

                // Назначаем текстовое поле описания работ
                val text = binding.taskReportComment.text
                if (text?.toString() != screenState.comment.tryGetData().orNull()) {
                    // Replaces the whole Editable in place, from 0 to its length; a null comment
                    // becomes an empty field through orEmpty.
                    text?.replace(0, text.length, screenState.comment.tryGetData().orNull().orEmpty())
                }

                // Назначаем текстовое поле сложностей
                val difficultiesText = binding.taskReportDifficulties.text
                if (difficultiesText?.toString() != screenState.difficulties.tryGetData().orNull()) {
                    // Same in-place replacement for difficulties, so the field is rewritten only
                    // when it differs from the state.
                    difficultiesText?.replace(
                        0,
                        difficultiesText.length,
                        screenState.difficulties.tryGetData().orNull().orEmpty()
                    )
                }
            }
        }

        // Opens the image picker once the state asks for an image
        viewLifecycleOwner.repeatOnResume {
            // Only the gallery part of Input is watched. distinctUntilChanged stops one
            // Internalization state from running the action twice, and filterIsInstance lets only
            // Internalization states through.
            state.observe().observeWhen<TaskReportState.Input>().map { it.galleryState }.distinctUntilChanged()
                .filterIsInstance<GalleryState.Internalization>()
                .subscribeToFlow(onEach = InternalizeSelectedImageAction(this@TaskReportFragment))
        }

        viewLifecycleOwner.repeatOnResume {
            // The execution object gets both the shared state and this fragment and is invoked
            // with the coroutine scope of the repeatOnResume block.
            TaskReportActionExecution(state, this@TaskReportFragment)(this)
        }


        viewLifecycleOwner.repeatOnResume {
            binding.taskReportSave.onThrottleClick {
                // A save click only calls startProcessing; the button's visibility and enabled
                // flag come from the state collectors.
                startProcessing()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            binding.taskReportClose.onThrottleClick {
                findNavController().navigateUp()
            }
        }

        viewLifecycleOwner.repeatOnResume {
            // Each adapter click flow is passed through throttleUserInput before its handler, as
            // are the three flows below.
            taskReportAdapter.onPlusClick.throttleUserInput().subscribeToFlow {
                handleAddHour(it)
            }
        }
        viewLifecycleOwner.repeatOnResume {
            taskReportAdapter.onMinusClick.throttleUserInput().subscribeToFlow {
                handleRemoveHour(it)
            }
        }
        viewLifecycleOwner.repeatOnResume {
            taskReportAdapter.onDeleteImageClick.throttleUserInput().subscribeToFlow { image ->
                state.sendWhen<TaskReportState.Input> { input -> input.removeImage(image) }
            }
        }
        viewLifecycleOwner.repeatOnResume {
            taskReportAdapter.onAddImageClick.throttleUserInput().subscribeToFlow(
                onEach = TaskReportPickImageAction(this@TaskReportFragment)
            )
        }

        viewLifecycleOwner.repeatOnResume {
            state.observe().observeWhen<TaskReportState.Input>().subscribeToFlow {
                    // The list is rebuilt from every Input emission, with no distinctUntilChanged,
                    // and the save button's enabled flag is recomputed each time.
                    taskReportAdapter.submitList(it.buildItems())
                    // Saving needs a help type and at least one image.
                    binding.taskReportSave.isEnabled = it.isValid()
                }
        }
    }

    companion object {

        /**
         * One TempFiles, keyed by this class, is shared by every instance of the fragment, so
         * cleanup in onCreate covers files made by earlier instances.
         */
        val tempFiles = TempFiles(TaskReportFragment::class)

        /**
         * Creates a temp file with the prefix "result__" and the given extension in the shared
         * TempFiles.
         */
        internal fun createResultFile(
            context: Context,
            extension: FileExtension
        ) = tempFiles.create(context, "result__", extension)
    }
}
