/*
 * Handles the end of a picker flow. A failure shows its message and then resets the state. A
 * cancellation closes the screen. An upload passes the file back as a fragment result and then
 * closes the screen.
 */
package ru.melrero.image_picker

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import common.library.android.intent.bundler.intoBundle

/**
 * Обработчик завершения настройки и загрузки изображения.
 */
internal suspend fun ImagePickerFragment.onCompleted(
    request: ImagePickerRequest,
    completed: ImagePickerState.Completed
) {
    when (completed) {
        is ImagePickerState.Completed.Fail -> {
            // A failure with no error text shows nothing and still resets.
            completed.error?.let {
                messageDisplay.showMessage(it)
            }
            // The state is checked again inside the update, so reset only runs if the state is
            // still a failure when the agent applies it.
            state.agent.send { state ->
                when (state) {
                    is ImagePickerState.Completed.Fail -> state.reset()
                    else -> state
                }
            }
        }
        is ImagePickerState.Completed.Success -> when (completed) {
            is ImagePickerState.Completed.Success.Cancelled -> findNavController()
                .navigateUp()
            is ImagePickerState.Completed.Success.Uploaded -> {
                // The result is stored under the request's key before leaving the screen. The file
                // is packed into a new Bundle using its full generic type.
                setFragmentResult(
                    requestKey = request.requestKey,
                    result = bundler.intoBundle(
                        object : TypeToken<ImagePickerResult>() {}.type,
                        ImagePickerResult(completed.file),
                        Bundle()
                    )
                )
                findNavController().navigateUp()
            }
        }
    }
}
