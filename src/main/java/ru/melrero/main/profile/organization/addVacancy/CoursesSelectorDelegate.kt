/*
 * Records a tapped selector item as the selected course in the fragment's screen state.
 */
package ru.melrero.main.profile.organization.addVacancy

import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter
import ru.melrero.main.profile.organization.selectFunctions.SelectorDelegate

class CoursesSelectorDelegate(private val fragment: AddVacancyFragment) : SelectorDelegate {
    override fun onSelect(item: SelectorAdapter.SelectCategoriesItem) {
        fragment.state.agent.send {
            // The item id goes through toInt first; any non-Input state passes through unchanged.
            if (it is AddVacancyState.Input) it.inputSelectedCourse(item.id.toInt()) else it
        }
    }
}
