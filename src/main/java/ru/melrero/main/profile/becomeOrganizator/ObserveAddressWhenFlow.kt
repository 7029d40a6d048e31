/*
 * Narrows an untyped upstream to its CreateOrganizationState.Input values by routing every
 * collection through ObserveAddressWhenCollector, though the element type stays Any?.
 */
package ru.melrero.main.profile.becomeOrganizator

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ObserveAddressWhenFlow(
    private val unsafeTransform: Flow<Any?>,
) : Flow<Any?> {

    override suspend fun collect(
        collector: FlowCollector<Any?>,
    ) = unsafeTransform.collect(
        collector = ObserveAddressWhenCollector(
            unsafeFlow = collector,
        ),
    )

}
