/*
 * Exposes an untyped flow as a flow of AddVariantState.Input by collecting it through
 * FieldsCollector.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FieldsFlow(
    @PublishedApi internal val unsafeTransform: Flow<Any?>
) : Flow<AddVariantState.Input> {

    override suspend fun collect(collector: FlowCollector<AddVariantState.Input>) {
        // Upstream values that are not Input are skipped, so the caller sees only typed ones.
        unsafeTransform.collect(collector = FieldsCollector(unsafeFlow = collector))
    }
}
