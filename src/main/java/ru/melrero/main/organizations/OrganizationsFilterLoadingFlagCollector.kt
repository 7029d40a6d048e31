/*
 * Maps each filter screen state to one loading flag, true while categories or organizations by
 * filter are loading.
 */
package ru.melrero.main.organizations

import common.library.core.state.load.LoadDataBySelectorState
import common.library.core.state.load.LoadDataPlainState
import kotlinx.coroutines.flow.FlowCollector

class OrganizationsFilterLoadingFlagCollector<T>(private val collector: FlowCollector<Boolean>): FlowCollector<T> {
    // Передаёт признак активной загрузки для очередного состояния фильтра.
    override suspend fun emit(value: T) {
        // Unchecked cast: a value that is not an OrganizationsFilterState throws
        // ClassCastException.
        val state = (value as OrganizationsFilterState)
        // Загрузка категорий.
        val loadingCategories = (state is OrganizationsFilterState.DataLoading &&
            state.categoriesDataState is LoadDataPlainState.InProgress)
        // Загрузка организаций по фильтру.
        val loadingOrganizations = (state is OrganizationsFilterState.Choice &&
            state.organizationsByFilterDataState is LoadDataBySelectorState.InProgress)
        // If either load is in progress, true is emitted; every other state emits false.
        collector.emit(loadingCategories || loadingOrganizations)
    }
}
