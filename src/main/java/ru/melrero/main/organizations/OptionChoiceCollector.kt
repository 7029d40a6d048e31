/*
 * Takes the organizations-by-filter loading state from each Choice state and emits it wrapped in
 * an Option, which is None when that state is null.
 */
package ru.melrero.main.organizations

import arrow.core.Option
import arrow.core.toOption
import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.coroutines.flow.FlowCollector

class OptionChoiceCollector<T>(
    private val collector: FlowCollector<Option<LoadDataBySelectorState<Long, OrganizationFilterChoiceData>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A non-Choice value makes this cast throw.
        collector.emit(
            value = (value as OrganizationsFilterState.Choice)
                .organizationsByFilterDataState
                .toOption()
        )
    }
}
