package ru.melrero.main.vacancy_request

class OnViewCreated38Action(
    private val fragment: VacancyRequestFragment
) {
    /**
     * Only forwards the index to the state agent's sendWhen.
     */
    suspend operator fun invoke(index: Int) {
        fragment.state.agent.sendWhen(index)
    }
}
