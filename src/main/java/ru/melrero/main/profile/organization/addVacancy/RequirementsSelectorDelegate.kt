/*
 * Sends each tapped requirement item's id to the fragment's state agent, which applies
 * inputSelectedRequiredFields only while the state is Input.
 */
package ru.melrero.main.profile.organization.addVacancy

import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter
import ru.melrero.main.profile.organization.selectFunctions.SelectorDelegate

class RequirementsSelectorDelegate(
    private val fragment: AddVacancyFragment,
) : SelectorDelegate {

    override fun onSelect(item: SelectorAdapter.SelectCategoriesItem) {
        fragment.state.agent.send {
            if (it is AddVacancyState.Input) {
                it.inputSelectedRequiredFields(item.id)
            } else {
                // Any other state is returned as is, so a tap then changes nothing.
                it
            }
        }
    }
}
