/*
 * Exposes the source as a flow of selected-function titles by collecting it through
 * SelectedFunctionTitleCollector, so the source must carry only AddVacancyState.Input values.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedFunctionTitleFlow(
        private val source: Flow<Any?>,
) : Flow<String> {
    override suspend fun collect(
            collector: FlowCollector<String>,
    ) {
        source.collect(
                SelectedFunctionTitleCollector(collector),
        )
    }
}
