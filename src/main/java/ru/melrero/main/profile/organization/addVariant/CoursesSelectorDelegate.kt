/*
 * Turns a pick in the selector list into a screen-state update. When the current state is Input,
 * the item's id is converted with toInt and becomes the selected course. Any other state is
 * returned unchanged, so the send has no effect outside Input.
 */
package ru.melrero.main.profile.organization.addVariant

import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter
import ru.melrero.main.profile.organization.selectFunctions.SelectorDelegate

class CoursesSelectorDelegate(
    private val fragment: AddVariantFragment
): SelectorDelegate {
    override fun onSelect(item: SelectorAdapter.SelectCategoriesItem) {
        fragment.state.agent.send { state ->
            if (state is AddVariantState.Input) {
                state.inputSelectedCourse(
                    courseId = item.id.toInt()
                )
            } else {
                state
            }
        }
    }
}
