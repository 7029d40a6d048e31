package ru.melrero.main.profile_edit.editOrganization

/**
 * Copies only these five fields into an Idle state; other states pass through unchanged.
 */
class ParamsIdleUpdate(
    private val params: EditOrganizationRequest.Content
):(def: Any) -> Any {
    override operator fun invoke(def: Any): Any {

        return when (def) {
            is EditOrganizationState.Idle -> def.process(
                name = params.name,
                fullName = params.fullName,
                type = params.type,
                address = params.address,
                email = params.email
            )

            else -> def
        }
    }
}
