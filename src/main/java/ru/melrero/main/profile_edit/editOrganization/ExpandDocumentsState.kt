/*
 * Expands the documents section of Input states; other states pass through unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

internal fun EditOrganizationState.expandDocumentsState() = when (this) {
    is EditOrganizationState.Input -> expandDocuments()
    else -> this
}
