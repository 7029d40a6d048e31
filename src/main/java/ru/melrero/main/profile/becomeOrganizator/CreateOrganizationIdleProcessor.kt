/*
 * Advances the state only when it is Idle, by calling its process(). Any other state, including
 * null, is returned unchanged.
 */
package ru.melrero.main.profile.becomeOrganizator

class CreateOrganizationIdleProcessor {

    operator fun invoke(state: CreateOrganizationState?): CreateOrganizationState? =
        if (state is CreateOrganizationState.Idle) {
            state.process()
        } else {
            state
        }
}
