/*
 * Gives the navigation actions from the courses screen: one local action to a web view, and two
 * public-profile actions that delegate to MainNavigationDirections.
 */
package ru.melrero.main.home.courses

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class CoursesFragmentDirections private constructor() {
  companion object {
    fun actionAllCoursesFragmentToWebView(): NavDirections =
        ActionOnlyNavDirections(R.id.action_allCoursesFragment_to_webView)

    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
