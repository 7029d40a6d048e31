/*
 * Records a tapped selector item's id as a chosen condition in the fragment's screen state.
 */
package ru.melrero.main.profile.organization.addVacancy

import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter
import ru.melrero.main.profile.organization.selectFunctions.SelectorDelegate

class ConditionsSelectorDelegate(private val fragment: AddVacancyFragment) : SelectorDelegate {
    override fun onSelect(item: SelectorAdapter.SelectCategoriesItem) {
        // The update runs through the state agent, so it applies to the current state, not a stale
        // copy.
        fragment.state.agent.send {
            // States other than Input are returned unchanged, so the tap is ignored.
            if (it is AddVacancyState.Input) it.inputSelectedConditions(item.id) else it
        }
    }
}
