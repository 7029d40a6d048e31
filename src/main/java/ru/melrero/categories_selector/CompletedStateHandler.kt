/*
 * Reacts to a Completed state in the dialog fragment: Success posts a result under the request key
 * and dismisses, Failed shows any error and sends BackToInputOnFailed so input resumes, and
 * LoadingFailed shows the error and closes the dialog 300 ms later.
 */
package ru.melrero.categories_selector

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.setFragmentResult
import common.library.android.intent.bundler.intoBundle

internal class CompletedStateHandler(
    private val fragment: CategoriesSelectorFragment,
    private val request: CategoriesSelectorRequest
) : suspend (CategoriesSelectorState.Completed) -> Unit {

    override suspend fun invoke(completed: CategoriesSelectorState.Completed) {
        when (completed) {
            is CategoriesSelectorState.Completed.Success -> {
                fragment.setFragmentResult(
                    request.requestKey,
                    fragment.bundler.intoBundle(CategoriesSelectorFragment.CategoriesSelectorResult)
                )
                fragment.dismiss()
            }
            is CategoriesSelectorState.Completed.Failed -> {
                if (completed.error != null)
                    fragment.messageDisplay.showMessage(completed.error)
                // BackToInputOnFailed leaves the state alone if it is no longer Failed when the
                // agent applies it.
                fragment.state.agent.send(BackToInputOnFailed())
            }
            is CategoriesSelectorState.Completed.LoadingFailed -> {
                // Show the error and close the dialog after a short delay.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // The callback runs 300 ms later, when the fragment may already be
                        // detached; in that case it skips both the message and the dismissal.
                        if (!fragment.isAdded) return@postDelayed
                        if (completed.error != null)
                            fragment.messageDisplay.showMessage(completed.error)
                        fragment.dismissAllowingStateLoss()
                    },
                    300
                )
            }
        }
    }
}
