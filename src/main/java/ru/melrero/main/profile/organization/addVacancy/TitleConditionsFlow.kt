/*
 * Wraps a source flow so that collecting it forwards only Input states and silently drops nulls
 * and all other states.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TitleConditionsFlow<T>(private val source: Flow<T?>) : Flow<T?> {
    override suspend fun collect(collector: FlowCollector<T?>) {
        source.collect(TitleConditionsCollector(collector))
    }
}
