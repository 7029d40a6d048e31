/*
 * Uploads the vacancy request's image whenever the screen state holds an upload task in progress,
 * then writes the result back into that task. The state flow is narrowed to UploadImageProcessing,
 * mapped to its task and filtered to InProgress tasks whose params are a Java file. Each such task
 * starts one upload, and its outcome is applied through the state agent.
 */
package ru.melrero.main.vacancy_request

import common.library.core.variable.observeWhen
import common.library.android.coroutines.subscribeToFlow
import common.library.core.data.FileExtension
import common.library.core.logging.di.logger
import common.library.core.state.task.TaskState.InProgress
import common.library.core.variable.ScreenState
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import ru.melrero.api.DobroApi
import ru.melrero.api.error_handler.safeRun
import ru.melrero.api.overview.uploadImageAsync
import ru.melrero.domain.File
import ru.melrero.main.vacancy_request.states.VacancyRequestState
import ru.melrero.main.vacancy_request.states.VacancyRequestState.UploadImageProcessing
import java.io.File as JavaFile

suspend fun KodeinAware.setupUploadImage() {
    val state by instance<ScreenState<VacancyRequestState>>()
    val api by instance<DobroApi>()

    val logger by logger("upload-image")

    state.observe()
        .observeWhen<UploadImageProcessing>()
        .map { it.state }
        .filterIsInstance<InProgress<File, JavaFile>>()
        .subscribeToFlow { request ->
            safeRun(
                onError = { e ->
                    logger.warning { "Failed to upload image." }

                    state.agent.send {
                        // The state may have changed during the call, so only a still-running
                        // upload task is failed; any other state or task is returned unchanged.
                        if (it is UploadImageProcessing) it.updateTask { task ->
                            if (task is InProgress) task.fail(e) else task
                        }
                        else it
                    }
                }
            ) {
                // Sends the file as a JPEG and receives the domain File that the success branch
                // stores.
                val file = api.overview().uploadImageAsync(request.params, FileExtension.jpeg)

                state.agent.send {
                    if (it is UploadImageProcessing) it.updateTask { task ->
                        if (task is InProgress) task.success(file) else task
                    }
                    else it
                }
            }
        }
}
