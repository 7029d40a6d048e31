package ru.melrero.main.organization

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.domain.organization.Organization

/**
 * Holds no state, so every collect call subscribes to the source flow anew and shares nothing with
 * other collectors.
 */
class OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap15(private val thisUnsafeTransformInlined: Flow<Any?>) : Flow<Organization> {
    override suspend fun collect(collector: FlowCollector<Organization>) {
        // Completes or fails exactly when the source flow does.
        thisUnsafeTransformInlined.collect(OrganizationFragmentOnViewCreated21InvokeSuspendInlinedMap152(collector))
    }
}
