/*
 * Models an image-picking flow as immutable states: Idle, then a camera or gallery Selection, then
 * Edit, then UploadProcessing, ending in a Completed success or failure. Each transition method
 * returns a new state, which the caller must store in place of the old one. Files made along the
 * way are gathered into a persistent set that travels with the state. Once the flow ends, that set
 * is in Completed.tempFiles and is removed on disk only when deleteTempFiles is called.
 */
package ru.melrero.image_picker

import common.library.android.string.RString
import common.library.core.state.task.TaskState
import java.io.File
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentSetOf
import ru.melrero.core.error.ErrorMessages

sealed class ImagePickerState {
    data object Idle : ImagePickerState() {
        /**
         * Both modes begin in GalleryState.Selection, and the mode is passed on so that Edit and
         * UploadProcessing can carry it forward.
         */
        fun select(mode: ImagePickerMode): Selection = when (mode) {
            ImagePickerMode.Photo -> Selection.FromCamera(mode, GalleryState.Selection)
            ImagePickerMode.Gallery -> Selection.FromGallery(mode, GalleryState.Selection)
        }
    }

    sealed class Selection : ImagePickerState() {
        abstract val mode: ImagePickerMode

        data class FromGallery(
            override val mode: ImagePickerMode,
            internal val galleryState: GalleryState,
        ) : Selection() {
            // Completed gallery results leave the selection step; other states just replace the current one
            internal fun updateGalleryState(action: (GalleryState) -> GalleryState): ImagePickerState {
                val state = action(galleryState)
                return when (state) {
                    is GalleryState.Completed.Success -> success(state.file)
                    is GalleryState.Completed.Fail -> fail(state.error)
                    else -> copy(galleryState = state)
                }
            }
        }

        data class FromCamera(
            override val mode: ImagePickerMode,
            internal val cameraState: GalleryState,
        ) : Selection() {
            // Completed camera results leave the selection step; other states just replace the current one
            internal fun updateCameraState(action: (GalleryState) -> GalleryState): ImagePickerState {
                val state = action(cameraState)
                return when (state) {
                    is GalleryState.Completed.Success -> success(state.file)
                    is GalleryState.Completed.Fail -> fail(state.error)
                    else -> copy(cameraState = state)
                }
            }
        }
        
        /**
         * No temp file is recorded here; the picked file only becomes tracked when Edit finishes
         * or fails.
         */
        protected fun success(file: File): ImagePickerState {
            return Edit(fileForEdit = file, mode = mode)
        }

        protected fun fail(error: RString?): ImagePickerState {
            // A failed pick ends the flow with no temp files to clean.
            return Completed.Fail(error = error, tempFiles = persistentSetOf())
        }

        /**
         * Cancelling works from either selection kind and also leaves an empty temp set.
         */
        fun cancel(): ImagePickerState {
            return Completed.Success.Cancelled(persistentSetOf())
        }

    }

    data class Edit(
        val fileForEdit: File,
        val mode: ImagePickerMode,
    ) : ImagePickerState() {
        /**
         * The edited file becomes the upload task's params, and both files are tracked; if the
         * editor returned the same File as its input, the set holds it once.
         */
        fun success(editedFile: File): ImagePickerState =
            UploadProcessing(
                state = TaskState.Idle.awaiting<ru.melrero.domain.File, File>().execute(editedFile),
                mode = mode,
                tempFiles = persistentSetOf(fileForEdit, editedFile)
            )

        /**
         * Only the original file is tracked because no edited file exists on this path.
         */
        fun fail(): Completed.Fail {
            return Completed.Fail(error = null, tempFiles = persistentSetOf(fileForEdit))
        }

    }


    data class UploadProcessing(
        val state: TaskState<ru.melrero.domain.File, File>,
        val mode: ImagePickerMode,
        private val tempFiles: PersistentSet<File>,
    ) : ImagePickerState() {
        // The uploaded source file is added to the temp files once the task completes
        fun updateTask(
            action: (TaskState<ru.melrero.domain.File, File>) -> TaskState<ru.melrero.domain.File, File>
        ): ImagePickerState {
            // A Success maps to Uploaded and a Fail to Completed.Fail, with the exception turned
            // into a message by ErrorMessages.ofException; adding params already in the set leaves
            // it unchanged.
            val state = action(this.state)
            return when (state) {
                is TaskState.Idle.Completed.Success -> Completed.Success.Uploaded(
                    state.result,
                    tempFiles.add(state.params)
                )
                is TaskState.Idle.Completed.Fail -> Completed.Fail(
                    ErrorMessages.ofException(state.error),
                    tempFiles.add(state.params)
                )
                else -> copy(state = state)
            }
        }
    }

    sealed class Completed : ImagePickerState() {
        abstract val tempFiles: PersistentSet<File>

        sealed class Success : Completed() {
            // As a plain class rather than a data class, Uploaded compares by identity.
            class Uploaded(
                val file: ru.melrero.domain.File,
                override val tempFiles: PersistentSet<File>,
            ) : Success()

            data class Cancelled(override val tempFiles: PersistentSet<File>) : Success()
        }

        data class Fail(
            val error: RString?,
            override val tempFiles: PersistentSet<File>,
        ) : Completed() {
            /**
             * Returning to Idle drops this state's temp set, so deleteTempFiles must be called
             * before reset if the files are to be removed.
             */
            fun reset(): Idle = Idle
        }

        /**
         * File.delete results are not checked, so a file that cannot be removed stays on disk
         * without any error.
         */
        fun deleteTempFiles() {
            tempFiles.forEach {
                it.delete()
            }
        }
    }
}
