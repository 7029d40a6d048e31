/*
 * Shows a generic error message through the fragment's message display each time it is invoked;
 * the organization id it receives is not used.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.android.message.showTodoErrorMessage

import ru.melrero.domain.OrganizationId

class TargetedHelpShowErrorAction(
    private val fragment: TargetedHelpOrganizationsFragment
) : suspend (OrganizationId) -> Unit {

    override suspend fun invoke(id: OrganizationId) {
        fragment.messageDisplay.showTodoErrorMessage()
    }
}
