package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps emissions from [source]
 * to `Boolean` based on whether they represent
 * valid input screen states.
 */
class ResetPasswordPerformMappingFlow(
    private val source: Flow<ResetPasswordState?>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One Boolean per source state; equal consecutive values are not merged.
        source.collect(ResetPasswordPerformMappingCollector(collector))
    }
}
