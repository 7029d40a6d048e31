/*
 * Watches the image picker screen state and, whenever it holds an upload task in progress, uploads
 * that task's local file as JPEG through the API and writes the outcome back into the state.
 * Success and failure both go through the state agent, which changes the task only if the screen
 * is still processing an upload and the task is still in progress.
 */
package ru.melrero.image_picker

import common.library.android.coroutines.subscribeToFlow
import common.library.core.data.FileExtension
import common.library.core.logging.di.logger
import common.library.core.state.task.TaskState
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.overview.uploadImageAsync
import ru.melrero.domain.File

suspend fun KodeinAware.setupUploadImage() {
    val state: ScreenState<ImagePickerState> by instance()
    val api: DobroApi by instance()
    val logger by logger("upload-image")

    // The two filterIsInstance steps pass on only in-progress upload tasks, so a task already
    // marked successful or failed does not start another upload.
    state.observe()
        .filterIsInstance<ImagePickerState.UploadProcessing>()
        .map { it.state }
        .filterIsInstance<TaskState.InProgress<File, java.io.File>>()
        .subscribeToFlow { uploadState ->
            safeRun(
                onError = { e ->
                    logger.warning { "Failed to upload image." }
                    state.agent.send {
                        // The state may have changed before the error arrives, so any other screen
                        // state is returned unchanged.
                        if (it is ImagePickerState.UploadProcessing) {
                            it.updateTask { task ->
                                if (task is TaskState.InProgress) task.fail(e) else task
                            }
                        } else it
                    }
                }
            ) {
                val file = api.overview()
                    .uploadImageAsync(uploadState.params, FileExtension.jpeg)
                state.agent.send {
                    if (it is ImagePickerState.UploadProcessing) {
                        it.updateTask { task ->
                            if (task is TaskState.InProgress) task.success(file) else task
                        }
                    } else it
                }
            }
        }
}
