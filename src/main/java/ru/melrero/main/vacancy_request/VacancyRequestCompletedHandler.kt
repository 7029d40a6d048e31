/*
 * Reacts to a finished vacancy request state on the fragment. On success it sends analytics events
 * and sets a Success fragment result under the request's resultKey, then navigates to the accepted
 * screen for the vacancy. Fail and image-upload outcomes may show an error. They then ask the
 * state agent to move the state back to input.
 */
package ru.melrero.main.vacancy_request

import android.os.Bundle

import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import com.google.gson.reflect.TypeToken

import ru.melrero.main.vacancy_request.states.VacancyRequestState.Completed

class VacancyRequestCompletedHandler(
    private val fragment: VacancyRequestFragment,
    private val request: RequestToVacancyRequest
) {

    fun handle(state: Completed) {
        when (state) {
            is Completed.Success -> {
                fragment.firebaseAnalyticManager.sendSimpleEvent("vacancy_request_success")
                fragment.metricManager.sendSimpleEvent("vacancy_request_success")

                fragment.setFragmentResult(
                    requestKey = request.resultKey,
                    result = fragment.bundler.intoBundle(
                        object : TypeToken<VacancyRequestResult>() {}.type,
                        VacancyRequestResult.Success,
                        Bundle()
                    )
                )

                VacancyRequestAcceptedFragment
                    .navigate(fragment.findNavController(), fragment.bundler)
                    .to(request.vacancy)
            }

            is Completed.Fail -> {
                // If the error is null, the elvis falls through and the generic failed dialog is
                // shown instead of a message.
                state.error?.let(fragment.messageDisplay::showMessage)
                    ?: VacancyRequestFailedFragment().show(
                        fragment.parentFragmentManager,
                        null
                    )
                // The change applies only if the current state is still Fail when the agent runs
                // it; any other state is kept unchanged.
                fragment.state.agent.send { current ->
                    if (current is Completed.Fail) current.backToInput() else current
                }
            }

            is Completed.SuccessUploadImage -> {
                fragment.state.agent.send { current ->
                    if (current is Completed.SuccessUploadImage) current.backToInput() else current
                }
            }

            is Completed.FailedImageUpload -> {
                // Unlike Fail, a null error here shows nothing before the state goes back to
                // input.
                state.error?.let(fragment.messageDisplay::showMessage)
                fragment.state.agent.send { current ->
                    if (current is Completed.FailedImageUpload) current.backToInput() else current
                }
            }
        }
    }
}
