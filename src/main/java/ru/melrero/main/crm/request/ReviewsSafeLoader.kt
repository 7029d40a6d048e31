/*
 * Runs loadReviews through safeRun and shows an error message when it fails.
 */
package ru.melrero.main.crm.request

import common.library.android.string.rString
import ru.melrero.R
import ru.melrero.api.error_handler.safeRun
import ru.melrero.core.error.wrap

internal suspend fun CrmVolunteerRequestFragment.loadReviewsSafely(state: CrmVolunteerRequestState.Processing) {
    // Shows the text from errorHandler.wrap when it yields one, otherwise the generic
    // comments-load-failed string.
    safeRun(
        onError = {
            messageDisplay.showMessage(
                errorHandler.wrap(it) ?: R.string.crm_comments_load_failed.rString
            )
        }
    ) { loadReviews(state) }
}
