/*
 * Gathers the navigation actions of the tasks screen. One action, to a single task, is defined
 * here, and two others are forwarded to the shared MainNavigationDirections.
 */
package ru.melrero.main.tasks

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

class TasksFragmentDirections private constructor() {

    companion object {

        /**
         * Builds directions that carry only the action id, with no argument bundle.
         */
        fun mainTasksToMainTask(): NavDirections = ActionOnlyNavDirections(R.id.main__tasks__to__main__task)

        fun toPublicProfileFragment() = MainNavigationDirections.toPublicProfileFragment()

        fun actionToPublicProfile() = MainNavigationDirections.actionToPublicProfile()
    }
}
