/*
 * Provides the task screen's navigation targets as NavDirections. Four are action-only directions
 * built from action resource ids, and two come from MainNavigationDirections.
 */
package ru.melrero.main.task

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor stops instantiation, so callers use only the companion functions.
 */
class TaskFragmentDirections private constructor() {
  companion object {
    fun mainTaskToMainTaskReport(): NavDirections =
        ActionOnlyNavDirections(R.id.main__task__to__main__task_report)

    fun mainTaskToMainProfileMe(): NavDirections =
        ActionOnlyNavDirections(R.id.main__task__to__main__profile_me)

    fun mainTaskToMainProfile(): NavDirections =
        ActionOnlyNavDirections(R.id.main__task__to__main__profile)

    fun mainTaskToMainOrganization(): NavDirections =
        ActionOnlyNavDirections(R.id.main__task__to__main__organization)

    /**
     * Delegates unchanged to MainNavigationDirections, so the action and any arguments are defined
     * there.
     */
    fun toPublicProfileFragment(): NavDirections =
        MainNavigationDirections.toPublicProfileFragment()

    fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
  }
}
