/*
 * Navigation actions for the comments screen: two reuse the app-wide directions to the public
 * profile, and one builds an action-only direction to the vacancy screen.
 */
package ru.melrero.main.profile.comments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class CommentsFragmentDirections private constructor() {
    companion object {
        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()
        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
        fun actionCommentsFragmentToMainVacancy(): NavDirections =
            ActionOnlyNavDirections(R.id.action_commentsFragment_to_main__vacancy)
    }
}
