/*
 * Builds the navigation targets for the add-vacancy screen: one local, argument-free action to the
 * functions selector, and two public-profile targets taken from the main graph's own directions.
 */
package ru.melrero.main.profile.organization.addVacancy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ru.melrero.MainNavigationDirections
import ru.melrero.R

/**
 * The private constructor leaves only the companion factories to use.
 */
class AddVacancyFragmentDirections private constructor() {
    companion object {
        fun actionAddVacancyFragmentToVacancyFunctionsSelectorFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addVacancyFragment_to_vacancyFunctionsSelectorFragment)

        fun toPublicProfileFragment(): NavDirections = MainNavigationDirections.toPublicProfileFragment()
    
        fun actionToPublicProfile(): NavDirections = MainNavigationDirections.actionToPublicProfile()
    }
}
