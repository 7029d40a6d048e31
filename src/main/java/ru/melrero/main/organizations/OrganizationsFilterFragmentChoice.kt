/*
 * Builds the filter screen's list from a Choice state and hands it to the adapter: a settlement
 * title, city and verification rows, a categories title, one checkbox row per category, then a
 * select-all row.
 */
package ru.melrero.main.organizations

import kotlinx.collections.immutable.persistentListOf
import ru.melrero.R

internal fun OrganizationsFilterFragment.showChoice(choice: OrganizationsFilterState.Choice) {
    requireActivity().invalidateOptionsMenu()
    // The reload is sent only when something is chosen, and any state that is not a Choice is kept
    // unchanged.
    if (choice.hasAnyChoice()) state.agent.send { (it as? OrganizationsFilterState.Choice)?.reload() ?: it }

    val items = persistentListOf<OrganizationsFilterAdapter.Item>().builder()

    items.add(OrganizationsFilterAdapter.Item.Title(getString(R.string.field_settlement)))
    items.add(OrganizationsFilterAdapter.Item.CitySelectionItem(choice.choiceData.chosenLocation))
    items.add(OrganizationsFilterAdapter.Item.VerificationStatusItem(choice.choiceData.chosenVerificationStatus))
    items.add(
        OrganizationsFilterAdapter.Item.Title(getString(R.string.field_organization_categories))
    )
    items.addAll(
        choice.allCategories
            .map { category ->
                OrganizationsFilterAdapter.Item.CategorySelectItem(
                    category = category,
                    isChecked = choice.choiceData.chosenCategories.contains(category)
                )
            }
    )
    // Select-all is checked only when the chosen categories equal the full category list.
    items.add(
        OrganizationsFilterAdapter.Item.SelectAll(
            isChecked = choice.choiceData.chosenCategories == choice.allCategories
        )
    )

    adapter.submitList(items.build())
}
