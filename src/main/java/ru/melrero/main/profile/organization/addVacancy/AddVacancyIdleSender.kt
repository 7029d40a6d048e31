package ru.melrero.main.profile.organization.addVacancy

internal class AddVacancyIdleSender(
    private val fragment: AddVacancyFragment
) {
    /**
     * Sends an AddVacancyIdleSendWhen event through the fragment's state agent for each call.
     */
    operator fun invoke(idle: AddVacancyState.Idle) {
        fragment.state.agent.send(AddVacancyIdleSendWhen())
    }
}
