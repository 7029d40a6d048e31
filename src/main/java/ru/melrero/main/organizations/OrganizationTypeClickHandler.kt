/*
 * Relays an organization type click to the selection's onOrganizationTypeClick flow from a
 * coroutine in the binding's scope.
 */
package ru.melrero.main.organizations

import common.library.android.widget.scope
import kotlinx.coroutines.launch
import ru.melrero.databinding.LayoutItemFilterSelectCategoriesBinding
import ru.melrero.domain.OrganizationType

class OrganizationTypeClickHandler(
    private val binding: LayoutItemFilterSelectCategoriesBinding,
    private val selection: OrganizationsFilterAdapter.ViewHolder.OrganizationTypeSelection
) : OnOrganizationTypeClickHandler {
    override fun onOrganizationTypeClicked(organizationType: OrganizationType) {
        // emit suspends, so it runs in a launched coroutine; with a null scope the click is
        // dropped.
        binding.scope?.launch {
            selection.onOrganizationTypeClick.emit(organizationType)
        }
    }
}
