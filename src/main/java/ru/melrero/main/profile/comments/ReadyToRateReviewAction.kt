/*
 * Opens a review dialog for a vacancy awaiting a rating, and lets the comments fragment match the
 * result by its request code.
 */
package ru.melrero.main.profile.comments

import ru.melrero.main.profile.comments.adapters.AwaitingReviewVacanciesAdapter
import ru.melrero.main.profile.comments.dialog.VacancyReviewFragment

class ReadyToRateReviewAction(
    private val fragment: CommentsFragment,
) {

    operator fun invoke(item: AwaitingReviewVacanciesAdapter.VacancyItem) {
        // The dialog carries the fragment's send-rate request code, its bundler and the vacancy
        // identity.
        val dialog = VacancyReviewFragment
            .createDialog(
                fragment.requestCodeSendRate,
                fragment.bundler,
                item.item.vacancy.identity,
            )

        // The dialog is shown through the parent fragment manager with no tag.
        dialog.show(fragment.parentFragmentManager, null)
    }

}
