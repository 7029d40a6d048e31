package ru.melrero.main.organizations

import arrow.core.Option
import arrow.core.toOption

import kotlinx.coroutines.flow.FlowCollector

class OrganizationsFilterCategoriesOptionCollector(
    private val collector: FlowCollector<Option<*>>
) : FlowCollector<OrganizationsFilterState.DataLoading> {

    // Maps each loading state to its categories data state, wrapped in an Option.
    override suspend fun emit(value: OrganizationsFilterState.DataLoading) {
        // toOption maps a null categoriesDataState to None, so the downstream collector never
        // receives null.
        collector.emit(value.categoriesDataState.toOption())
    }
}
