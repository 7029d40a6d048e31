/*
 * Turns a pick in the selector list into a screen-state update. In the Input state, the item's id
 * is passed as-is, with no toInt conversion, as the selected fields. Any other state is returned
 * unchanged.
 */
package ru.melrero.main.profile.organization.addVariant

import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter
import ru.melrero.main.profile.organization.selectFunctions.SelectorDelegate

class FieldsSelectorDelegate(
    private val fragment: AddVariantFragment,
): SelectorDelegate {
    override fun onSelect(item: SelectorAdapter.SelectCategoriesItem) {
        fragment.state.agent.send { state ->
            if (state is AddVariantState.Input) {
                state.inputSelectedFields(
                    fields = item.id
                )
            } else {
                state
            }
        }
    }
}
