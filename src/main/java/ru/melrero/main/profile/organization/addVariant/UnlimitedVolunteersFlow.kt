/*
 * Turns a flow of inputs into a flow of their isUnlimitedVolunteers flags; each collect wraps the
 * downstream collector in a new UnlimitedVolunteersCollector.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnlimitedVolunteersFlow(
    private val flow: Flow<AddVariantState.Input>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(UnlimitedVolunteersCollector(collector))
    }
}
