/*
 * Ignores its Unit argument and asks the fragment's paging adapter to reload.
 */
package ru.melrero.main.organizations.targeted_help

class TargetedHelpRefreshAction(
    private val fragment: TargetedHelpOrganizationsFragment
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        fragment.adapter.refresh()
    }
}
