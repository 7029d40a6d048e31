package ru.melrero.main.vacancy

import arrow.core.Option
import arrow.core.toOption
import common.library.android.string.RString
import common.library.android.string.r
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.vacancy.Vacancy

/**
 * Turns each vacancy into its title; a missing vacancy gives None.
 */
class VacancyTitleCollector(
    private val downstream: FlowCollector<Option<RString>>,
    private val fragment: VacancyFragment
) : FlowCollector<Vacancy?> {

    override suspend fun emit(value: Vacancy?) {
        downstream.emit(value?.title?.r.toOption())
    }
}
