/*
 * Adapts an OrganizationsFilterState flow into a flow of optional organizations-by-filter loading
 * states by collecting it through an OptionChoiceCollector.
 */
package ru.melrero.main.organizations

import arrow.core.Option
import common.library.core.state.load.LoadDataBySelectorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OptionChoiceFlow(
    private val flow: Flow<OrganizationsFilterState>
) : Flow<Option<LoadDataBySelectorState<Long, OrganizationFilterChoiceData>>> {
    override suspend fun collect(
        collector: FlowCollector<Option<LoadDataBySelectorState<Long, OrganizationFilterChoiceData>>>
    ) {
        // Upstream values arrive unchanged, so each one must be a Choice for the collector's cast
        // to succeed.
        flow.collect(
            OptionChoiceCollector(
                collector = collector
            )
        )
    }
}
