/*
 * Forwards only EditOrganizationState.Input values to the wrapped collector and drops every other
 * value; CheckAllCategoriesWhenFlow wraps each downstream collector in it.
 */
package ru.melrero.main.profile_edit.editOrganization

import kotlinx.coroutines.flow.FlowCollector

class CheckAllCategoriesWhenCollector<in T>(private val collector: FlowCollector<Any>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is EditOrganizationState.Input) collector.emit(value)
    }
}
