/*
 * Records a tapped selector item's id as a chosen field in the fragment's screen state.
 */
package ru.melrero.main.profile.organization.addVacancy

import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter
import ru.melrero.main.profile.organization.selectFunctions.SelectorDelegate

class FieldsSelectorDelegate(private val fragment: AddVacancyFragment) : SelectorDelegate {
    override fun onSelect(item: SelectorAdapter.SelectCategoriesItem) {
        fragment.state.agent.send {
            // Only Input accepts the selection; any other state is returned as it was.
            if (it is AddVacancyState.Input) it.inputSelectedFields(item.id) else it
        }
    }
}
