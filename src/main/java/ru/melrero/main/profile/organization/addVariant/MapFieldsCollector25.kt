/*
 * Maps each upstream state to its vacancy fields list, and emits an empty persistent list when
 * fields is null.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.collections.immutable.persistentListOf
import ru.melrero.domain.vacancy.VacancyFields

class MapFieldsCollector25<T>(
    private val collector: FlowCollector<List<VacancyFields>>
): FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any value that is not AddVariantState.Input throws ClassCastException here.
        collector.emit(((value as AddVariantState.Input).fields) ?: persistentListOf())
    }
}
