package ru.melrero.main.profile.organization.addVacancy

internal class AddVacancyIdleSender(
    private val fragment: AddVacancyFragment
) {
    /**
     * Moves an idle state to input through the fragment's state agent for each call.
     */
    operator fun invoke(idle: AddVacancyState.Idle) {
        fragment.state.agent.send { it.requestInputWhenIdle() ?: it }
    }
}
