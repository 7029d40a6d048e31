/*
 * Handles a finished rejection. On success, it posts a Success result under the request's result
 * key and leaves the screen. On failure, it shows an error message when one can be built for the
 * exception, then moves the screen state back to input.
 */
package ru.melrero.main.vacancy_request_reject

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.gson.reflect.TypeToken
import ru.melrero.core.error.ErrorMessages
import ru.melrero.main.vacancy_request_reject.states.VacancyRequestRejectingState
import java.lang.reflect.Type

internal suspend fun VacancyRequestRejectingFragment.handleCompleted(
    completed: VacancyRequestRejectingState.Completed,
    request: RequestToVacancyRequestReject
) {
    when (completed) {
        VacancyRequestRejectingState.Completed.Success -> {
            // The anonymous TypeToken subclass keeps the result type, which the bundler uses to
            // write the enum into a fresh Bundle.
            val type: Type = object : TypeToken<VacancyRequestRejectingResult>() {}.type
            setFragmentResult(
                requestKey = request.resultKey,
                result = bundler.intoBundle(
                    type,
                    VacancyRequestRejectingResult.Success,
                    Bundle()
                )
            )
            // The result is set before navigating up, so it is already stored under the key when
            // this screen is left.
            findNavController().navigateUp()
        }

        is VacancyRequestRejectingState.Completed.Fail -> {
            ErrorMessages.ofException(completed.error)?.let { messageDisplay.showMessage(it) }
            // Return a failed state to the input form so the user can retry.
            state.agent.send {
                // The current state is checked again inside the update, because it may have
                // changed since the failure was seen; any other state is kept unchanged.
                if (it is VacancyRequestRejectingState.Completed.Fail) {
                    it.backToInput()
                } else {
                    it
                }
            }
        }
    }
}
