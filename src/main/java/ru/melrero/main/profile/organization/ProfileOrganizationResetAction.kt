package ru.melrero.main.profile.organization

// Resets the state when it is AuthLess, any other state is returned unchanged
class ProfileOrganizationResetAction: suspend (ProfilePersonalOrganizationState?) -> Any? {
    /**
     * Null is not AuthLess, so it is returned as is, like other states.
     */
    override suspend fun invoke(value: ProfilePersonalOrganizationState?): Any? {
        return if (value is ProfilePersonalOrganizationState.AuthLess) value.reset()
        else value
    }

}
