/*
 * Watches the task-report screen state and, for each image-upload task in progress, uploads its
 * file as a JPEG through the help API. The result goes back through reducers sent to the state
 * agent: success with the uploaded File, or failure with the caught exception.
 */
package ru.melrero.main.task_report

import common.library.android.coroutines.subscribeToFlow
import common.library.core.data.FileExtension
import common.library.core.logging.Logger
import common.library.core.logging.di.logger
import common.library.core.state.task.TaskState
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import ru.melrero.api.TargetedHelpApi
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.targeted_help.uploadImageAsync
import ru.melrero.domain.targeted_help.File

suspend fun KodeinAware.setupUploadImage() {
    val state: ScreenState<TaskReportState> by instance()
    val api: TargetedHelpApi by instance()

    val logger: Logger by logger("upload-image")

    state.observe()
        .filter { it is TaskReportState.UploadImageProcessing }
        .map { (it as TaskReportState.UploadImageProcessing).state }
        .filterIsInstance<TaskState.InProgress<File, java.io.File>>()
        .subscribeToFlow { progress ->
            safeRun(
                onError = { error: Exception ->
                    logger.warning { "Failed to upload image." }
                    state.agent.send { prevState ->
                        if (prevState !is TaskReportState.UploadImageProcessing) {
                            // The screen may have left upload processing while the request ran, so
                            // the result is dropped and the state is returned unchanged.
                            return@send prevState
                        }
                        prevState.updateTask {
                            // Only an InProgress task moves to failed; a task that has already
                            // finished or been reset keeps its state.
                            if (it is TaskState.InProgress) it.fail(error) else it
                        }
                    }
                }
            ) {
                val overview = api.overview()
                // The params are the local java.io.File taken from the InProgress task.
                val uploadedImage = overview.uploadImageAsync(
                    progress.params, FileExtension.jpeg
                )
                state.agent.send { prevState ->
                    if (prevState !is TaskReportState.UploadImageProcessing) {
                        return@send prevState
                    }
                    prevState.updateTask {
                        // This is the same guard as the error path: success is applied only to a
                        // task still in progress.
                        if (it is TaskState.InProgress) it.success(uploadedImage) else it
                    }
                }
            }
        }

}
