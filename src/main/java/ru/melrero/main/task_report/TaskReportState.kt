/*
 * Models a task report form as immutable states in which every action returns a new state. Idle
 * builds an Input from a task, and Input collects help type, comment, difficulties, hours per
 * volunteer and uploaded images. Calling processing wraps a save request in Processing, and a
 * successful gallery pick moves to UploadImageProcessing. The caller feeds task progress to either
 * one through its update function. Both end in a Completed variant that keeps the Input, so
 * backToInput can restore the form, with the uploaded file appended after an image upload.
 */
package ru.melrero.main.task_report

import common.library.android.input.InputField
import common.library.android.input.InputRequestState
import common.library.android.string.RString
import common.library.android.string.rString
import common.library.core.contract.ContractException
import common.library.core.lazyGet
import common.library.core.state.task.TaskActionState
import common.library.core.state.task.TaskState
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.toPersistentList
import ru.melrero.R
import ru.melrero.api.targeted_help.TargetedHelpOverviewApi
import ru.melrero.core.error.ErrorMessages
import ru.melrero.domain.UserId
import ru.melrero.domain.targeted_help.File
import ru.melrero.domain.targeted_help.Task
import ru.melrero.image_picker.GalleryState

sealed class TaskReportState : InputRequestState<TaskReportField, TaskReportState> {

    data object Idle : TaskReportState() {
        /**
         * Each volunteer of the task starts at zero hours, keyed by identity, so two volunteers
         * with the same identity share one entry.
         */
        fun requestInput(task: Task): Input = Input(
            helpType = InputField.empty(),
            comment = InputField.empty(),
            difficulties = InputField.empty(),
            volunteersTime = persistentMapOf<UserId, Int>().mutate { map -> task.volunteers.forEach { map[it.identity] = 0 } },
            task = task,
            galleryState = GalleryState.Idle,
            images = persistentListOf()
        )
    }

    data class Input(
        val helpType: InputField<String>,
        val comment: InputField<String>,
        val difficulties: InputField<String>,
        val volunteersTime: PersistentMap<UserId, Int>,
        val task: Task,
        val galleryState: GalleryState,
        val images: PersistentList<File>
    ) : TaskReportState(), InputRequestState.Input<TaskReportField, TaskReportState> {

        fun inputHelpType(value: String) =
            if (value.isNotEmpty()) {
                // The raw text is stored as both the shown value and the data, and any non-empty
                // string counts as valid, including one made only of spaces.
                copy(helpType = helpType.valid(value, value))
            } else {
                // An empty help type keeps the typed value but marks the field invalid, which
                // makes isValid false and makes processing throw.
                copy(helpType = helpType.invalid(value, R.string.field_empty.rString))
            }

        /**
         * The comment accepts any text, including an empty string, so it never blocks submission.
         */
        fun inputComment(value: String) = copy(comment = comment.valid(value, value))

        fun inputDifficulties(value: String) = copy(difficulties = difficulties.valid(value, value))

        /**
         * Removal goes by File equality; a file that is not in the list leaves it unchanged.
         */
        fun removeImage(value: File) = copy(images = images.remove(value))

        /**
         * A user missing from the map is added with one hour, while a present user gains one, for
         * example 3 becomes 4.
         */
        fun addHourToUser(userId: UserId) =
            volunteersTime[userId].let { curTime ->
                copy(volunteersTime =
                    if (curTime != null) {
                        volunteersTime.put(userId, curTime+1) }
                    else {
                        volunteersTime.put(userId, 1) }
                )
            }

        /**
         * Hours never drop below zero: 2 becomes 1, 0 stays 0, and a missing user is inserted with
         * 0.
         */
        fun removeHourFromUser(userId: UserId) =
            volunteersTime[userId].let { curTime ->
                copy(volunteersTime =
                if ((curTime != null) && (curTime >= 1)) {
                    volunteersTime.put(userId, curTime-1) }
                else {
                    volunteersTime.put(userId, 0) }
                )
            }

        /**
         * Submission needs a valid help type and at least one image; comment and difficulties are
         * optional.
         */
        override fun isValid(): Boolean =
            helpType.let { it is InputField.NonEmpty.Valid } && images.size >= 1

        override fun get(id: TaskReportField) =
            when (id) {
                TaskReportField.HelpType -> helpType
                TaskReportField.Comment -> comment
                TaskReportField.Difficulties -> difficulties
            }

        override fun input(id: TaskReportField, value: String) =
            when (id) {
                TaskReportField.HelpType -> inputHelpType(value)
                TaskReportField.Comment -> inputComment(value)
                TaskReportField.Difficulties-> inputDifficulties(value)
            }

        override fun focus(id: TaskReportField) =
            when (id) {
                TaskReportField.HelpType -> copy(helpType = helpType.markFocusedElement())
                TaskReportField.Comment -> copy(comment = comment.markFocusedElement())
                TaskReportField.Difficulties -> copy(difficulties = difficulties.markFocusedElement())
            }

        override fun processing(): TaskReportState {

            // Only the help type is checked here, and the Valid smart cast lets helpType.data be
            // read below.
            if (helpType !is InputField.NonEmpty.Valid) {
                throw ContractException("Invalid input.")
            }
            val taskState =
                    TaskActionState.Idle.awaiting<SaveReportRequest>().execute(
                        SaveReportRequest(
                            takId = task.identity,
                            body = TargetedHelpOverviewApi.AddTaskReportBody(
                                helpType = helpType.data,
                                difficulties = difficulties.tryGetValue().orNull() ?: "",
                                comment = comment.tryGetValue().orNull() ?: "",
                                volunteersTime = volunteersTime.entries.map { (k, v) ->
                                    TargetedHelpOverviewApi.VolunteerTime(k, v)
                                }.toPersistentList()
                            )

                        )
                    )
            // This Input is kept so that every outcome of the save can return to the same form.
            return Processing(
                input = this,
                taskState = taskState
            )

        }

        /**
         * One Volunteer item is built per task volunteer, in task order, showing 0 hours when the
         * map has no entry for them, followed by a single Image item that holds all images.
         * Because edits produce a new Input through copy, each edit gets its own list.
         */
        private val items: PersistentList<TaskReportAdapter.Item> by lazyGet {
            persistentListOf<TaskReportAdapter.Item>().mutate { list ->
                list.addAll(task.volunteers.map { TaskReportAdapter.Item.Volunteer(it, volunteersTime[it.identity] ?: 0) })
                list.add(TaskReportAdapter.Item.Image(images))
            }
        }

        fun buildItems(): PersistentList<TaskReportAdapter.Item> = items

        /**
         * A successful pick starts an upload of the picked file and leaves the form. A failed pick
         * ends in Completed.Failed with the gallery's error. Any other gallery state is stored and
         * the form stays open.
         */
        fun updateGalleryState(action: (GalleryState) -> GalleryState): TaskReportState {
            val newState = action(galleryState)
            return when (newState) {
                is GalleryState.Completed.Success -> {
                    val uploadTaskState =
                        TaskState.Idle.awaiting<File, java.io.File>().execute(newState.file)
                    UploadImageProcessing(
                        state = uploadTaskState,
                        input = this
                    )
                }
                is GalleryState.Completed.Fail ->
                    Completed.Failed(
                        input = this,
                        error = newState.error
                    )
                else ->
                    copy(galleryState = newState)
            }
        }
    }

    data class Processing(
        private val input: Input,
        val taskState: TaskActionState<SaveReportRequest>
    ) : TaskReportState() {

        /**
         * Success and Fail of the save task end the flow, and any other state stays in Processing
         * with the new task state.
         */
        fun updateTaskState(action: (TaskActionState<SaveReportRequest>) -> TaskActionState<SaveReportRequest>): TaskReportState {
            val newState = action(taskState)
            return when (newState) {
                is TaskActionState.Idle.Completed.Success ->
                    Completed.Success(input)
                is TaskActionState.Idle.Completed.Fail ->
                    Completed.Failed(
                        input = input,
                        error = ErrorMessages.ofException(newState.error)
                    )
                else ->
                    copy(taskState = newState)
            }
        }
    }

    data class UploadImageProcessing(
        val state: TaskState<File, java.io.File>,
        private val input: Input
    ) : TaskReportState() {

        /**
         * This follows the same pattern for the image upload, whose success result is the uploaded
         * File that is passed on with the form.
         */
        fun updateTask(action: (TaskState<File, java.io.File>) -> TaskState<File, java.io.File>): TaskReportState {
            val newState = action(state)
            return when (newState) {
                is TaskState.Idle.Completed.Success ->
                    Completed.SuccessUploadImage(newState.result, input)
                is TaskState.Idle.Completed.Fail ->
                    Completed.Failed(
                        input = input,
                        error = ErrorMessages.ofException(newState.error)
                    )
                else ->
                    copy(state = newState)
            }
        }
    }

    sealed class Completed : TaskReportState() {

        data class Success(private val input: Input) : Completed() {
            /**
             * The form comes back exactly as it was submitted, with its fields still filled.
             */
            fun backToInput(): Input = input
        }

        data class SuccessUploadImage(val file: File, private val input: Input) : Completed() {
            /**
             * The gallery is reset to Idle so the next pick starts fresh. The uploaded file is
             * appended to the images, which can satisfy the one-image rule in isValid.
             */
            fun backToInput(): Input = input.copy(galleryState=GalleryState.Idle, images=input.images.add(file))
        }

        /**
         * The error may be null, and the form is returned unchanged so the user can retry.
         */
        data class Failed(private val input: Input, val error: RString?) : Completed() {
            fun backToInput(): Input = input
        }
    }

}
