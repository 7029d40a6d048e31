/*
 * On each call, sends a fresh FilterSendWhenAction to the agent held by the fragment's state.
 */
package ru.melrero.main.vacancies

import arrow.core.Option

import common.library.android.string.RString

private class VacanciesFilterAgentSender(
    private val fragment: VacanciesFilterFragment
) {

    suspend operator fun invoke(errorMessage: Option<RString>) = with(fragment) {
        state.agent.send(FilterSendWhenAction())
    }
}
