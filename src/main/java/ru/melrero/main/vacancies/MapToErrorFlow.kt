/*
 * Wraps an untyped flow so that each value it collects passes through MapToErrorCollector, which
 * yields Option error messages using the given fragment's errorHandler.
 */
package ru.melrero.main.vacancies

import arrow.core.Option

import common.library.android.string.RString

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MapToErrorFlow(
    private val flow: Flow<Any?>,
    private val fragment: VacanciesFilterFragment
) : Flow<Option<RString>> {
    override suspend fun collect(collector: FlowCollector<Option<RString>>) {
        flow.collect(MapToErrorCollector<Any?>(collector, fragment))
    }
}
