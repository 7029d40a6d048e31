/*
 * Builds selectable items from an AddVacancyState.Input for the fragment's fields adapter, setting
 * isSelected by matching each field's id against selectedFields. The more button's visibility is
 * read on every call, so each input is cut to four items or shown in full depending on that
 * moment's state.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.widget.isVisible
import common.library.android.widget.recycler_view.submitList

import ru.melrero.main.profile.organization.selectFunctions.SelectorAdapter

// While the "more" button is visible only the first four fields are shown.
internal class AddVacancyOnViewCreated36Lambda(
    public val `$fragment`: AddVacancyFragment,
) {
  public suspend operator fun invoke(input: AddVacancyState.Input) {
    if(`$fragment`.binding.profileMeOrganizatorFieldsMore.isVisible) {
      // A null selectedFields makes the ?.find yield null, so every item comes out unselected.
      `$fragment`.fieldsAdapter.submitList(input.fields?.take(4)?.map {
          SelectorAdapter.SelectCategoriesItem(
            id =  it.id,
            title =  it.title,
            isSelected =  input.selectedFields?.find { selected ->
                        selected.id == it.id
            } != null,
          )
        }, `$fragment`.binding.profileMeOrganizatorFieldsList) 
    } else {
      `$fragment`.fieldsAdapter.submitList(input.fields?.map {
          SelectorAdapter.SelectCategoriesItem(
            id =  it.id,
            title =  it.title,
            isSelected =  input.selectedFields?.find { selected ->
                it.id == selected.id
            } != null,
          )
        }, `$fragment`.binding.profileMeOrganizatorFieldsList)
    }
    } }
