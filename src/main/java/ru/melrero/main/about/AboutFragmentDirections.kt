/*
 * Builds NavDirections for the about screen. Two are actions local to this graph, looked up by
 * resource id. The other two delegate to the main graph's global actions, so callers only need
 * this class.
 */
package ru.melrero.main.about

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class AboutFragmentDirections private constructor() {
    companion object {
        fun mainAboutToMainAboutDescription(): NavDirections =
            ActionOnlyNavDirections(R.id.main__about__to__main__about___description)

        fun mainAboutToKnowledgeBaseFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.main__about__to__knowledgeBaseFragment)

        fun toPublicProfileFragment(): NavDirections =
            MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile(): NavDirections =
            MainNavigationDirections.actionToPublicProfile()
    }
}
