/*
 * Sends each tapped task item's id to the fragment's state agent, which applies inputSelectedTasks
 * only while the state is Input.
 */
package ru.melrero.main.profile.organization.addVacancy

import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter
import ru.melrero.main.profile.organization.selectFunctions.SelectorDelegate

class TasksSelectorDelegate(
    private val fragment: AddVacancyFragment,
) : SelectorDelegate {

    override fun onSelect(item: SelectorAdapter.SelectCategoriesItem) {
        fragment.state.agent.send {
            if (it is AddVacancyState.Input) {
                it.inputSelectedTasks(item.id)
            } else {
                // Any other state is returned as is, so a tap then changes nothing.
                it
            }
        }
    }

}
