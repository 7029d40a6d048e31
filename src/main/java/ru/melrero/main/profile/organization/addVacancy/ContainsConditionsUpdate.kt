/*
 * Turns an Input state into the conditions list on the add-vacancy screen. It builds one
 * selectable item per condition and submits the items, together with the list view, to the
 * fragment's conditions adapter. A condition counts as selected when it is present in the selected
 * list.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.isVisible
import common.library.android.widget.recycler_view.submitList
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.organization.addVacancy.AddVacancyState.Input
import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter.SelectCategoriesItem

internal class ContainsConditionsUpdate(private val fragment: AddVacancyFragment) :
    FlowCollector<Input> {
    override suspend fun emit(value: Input) {
        with(fragment.binding) {
            // While the 'more' control is visible, only the first four conditions are shown. For
            // example, ten conditions give four items, and two conditions give both, because
            // take(4) never pads the list.
            if (profileMeOrganizatorConditionsMore.isVisible) {
                fragment.conditionsAdapter.submitList(
                    value.conditions?.take(4)
                        ?.map {
                            // Selection uses the condition type's equality through contains. A
                            // null selected list leaves every item unselected.
                            SelectCategoriesItem(
                                it.id,
                                it.title,
                                value.selectedConditions?.contains(it) ?: false
                            )
                        },
                    profileMeOrganizatorConditionsList
                )
            } else {
                fragment.conditionsAdapter.submitList(
                    value.conditions?.map {
                        SelectCategoriesItem(
                            it.id,
                            it.title,
                            value.selectedConditions?.contains(it) ?: false
                        )
                    },
                    profileMeOrganizatorConditionsList
                )
            }
        }
    }
}
