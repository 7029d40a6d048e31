package ru.melrero.main.vacancy

import ru.melrero.domain.VacancyId
import ru.melrero.main.vacancy.states.VacancyState

/**
 * Sends through the agent so the transition runs against its latest state rather than a captured
 * snapshot.
 */
internal suspend fun VacancyFragment.sendIdle(idle: VacancyState.Idle, id: VacancyId) {
    // The transition is applied to the agent's current state, only while it is still idle.
    state.agent.send { current ->
        when (current) {
            is VacancyState.Idle -> current.load(id, accountManager)
            else -> current
        }
    }
}
