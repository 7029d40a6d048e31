/*
 * Presents a flow of loading states as a flow of optional error messages, one per state, by
 * collecting the source through ErrorMessagesCollector.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.main.vacancy_request.states.VacancyRequestState

class ErrorMessagesFlow(
    private val source: Flow<VacancyRequestState.VacancyRequestLoading>,
    private val fragment: VacancyRequestFragment
) : Flow<Option<RString>> {

    /**
     * Every collect call builds a new ErrorMessagesCollector, so separate collectors share
     * nothing.
     */
    override suspend fun collect(collector: FlowCollector<Option<RString>>) =
        source.collect(ErrorMessagesCollector(collector, fragment))
}
