package ru.melrero.main.vacancies

import kotlinx.coroutines.flow.FlowCollector

// Maps each processing state to the toolbar title of its request.
class VacanciesToolbarTitleCollector(
        private val collector: FlowCollector<String>,
        private val fragment: VacanciesFragment
) : FlowCollector<Any?> {

    override suspend fun emit(
            value: Any?
    ) {

        // Any value that is not Processing throws here, so the upstream must already be filtered.
        value as VacanciesState.Processing
        val title = fragment.getString(
                value.vacanciesRequest.title
        )
        collector.emit(title)
    }
}
