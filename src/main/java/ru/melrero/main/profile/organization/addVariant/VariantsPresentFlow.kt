/*
 * Narrows an upstream input flow to inputs with non-null variants by wrapping each downstream
 * collector in a VariantsPresentCollector before collecting.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.organization.addVariant.AddVariantState.Input

class VariantsPresentFlow(private val upstream : Flow<Input>) : Flow<Input> {
    override suspend fun collect(collector: FlowCollector<Input>) =
            upstream.collect(VariantsPresentCollector(collector))
}
