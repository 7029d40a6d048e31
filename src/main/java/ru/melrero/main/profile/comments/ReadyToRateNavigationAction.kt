/*
 * Opens the vacancy screen when an awaiting-review vacancy is clicked, using the
 * comments-to-vacancy navigation action and that vacancy's identity.
 */
package ru.melrero.main.profile.comments

import androidx.navigation.fragment.findNavController
import ru.melrero.R
import ru.melrero.main.profile.comments.adapters.AwaitingReviewVacanciesAdapter
import ru.melrero.main.vacancy.VacancyFragment

class ReadyToRateNavigationAction(
    private val fragment: CommentsFragment,
) {
    /**
     * The fragment must be attached to a NavController, because findNavController throws
     * otherwise. Its bundler packs the arguments.
     */
    operator fun invoke(item: AwaitingReviewVacanciesAdapter.VacancyItem)
        = VacancyFragment
            .navigate(fragment.findNavController(), fragment.bundler)
            .toVacancy(R.id.action_commentsFragment_to_main__vacancy, item.item.vacancy.identity)
}
