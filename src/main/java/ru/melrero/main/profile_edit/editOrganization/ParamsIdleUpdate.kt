/*
 * Copies the name, full name, type, address and email from a request's content into an idle edit
 * form, leaving other states unchanged.
 */
package ru.melrero.main.profile_edit.editOrganization

class ParamsIdleUpdate(
    private val params: EditOrganizationRequest.Content
): suspend (EditOrganizationState) -> EditOrganizationState {
    override suspend operator fun invoke(def: EditOrganizationState): EditOrganizationState {

        // Only these five fields are passed to process.
        return when (def) {
            is EditOrganizationState.Idle -> def.process(
                organizationName = params.name,
                organizationFullName = params.fullName,
                organizationType = params.type,
                organizationAddress = params.address,
                organizationEmail = params.email
            )

            else -> def
        }
    }
}
