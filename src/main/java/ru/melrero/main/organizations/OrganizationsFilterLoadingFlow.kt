package ru.melrero.main.organizations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Поток признака активной загрузки фильтра поиска организаций, использующийся для обновления спиннера. */
class OrganizationsFilterLoadingFlow(private val flow: Flow<Any?>): Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each upstream state is mapped to exactly one loading flag for the given collector.
        flow.collect(OrganizationsFilterLoadingFlagCollector(collector))
    }

}
