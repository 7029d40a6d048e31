/*
 * Presents an untyped flow as a flow of AddVariantState.Input: each collect runs the source
 * through a new UnlimitedInputCollector, which drops values of other types.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UnlimitedInputFlow(
    private val flow: Flow<Any?>
) : Flow<AddVariantState.Input> {
    override suspend fun collect(collector: FlowCollector<AddVariantState.Input>) {
        flow.collect(UnlimitedInputCollector(collector))
    }
}
