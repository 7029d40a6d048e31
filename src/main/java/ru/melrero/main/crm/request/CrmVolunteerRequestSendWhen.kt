package ru.melrero.main.crm.request

/**
 * Moves an idle state to its initialized form; other states pass through unchanged.
 */
internal fun sendWhen(
    state: CrmVolunteerRequestState
): CrmVolunteerRequestState {
    // Any non-Idle state is returned as the same instance.
    return if (state is CrmVolunteerRequestState.Idle) state.init() else state
}
