package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters emissions of [source]
 * down to input screen states.
 */
class ResetPasswordInputFilterFlow(
    private val source: Flow<ResetPasswordState?>
) : Flow<ResetPasswordState?> {

    override suspend fun collect(collector: FlowCollector<ResetPasswordState?>) {
        // Nothing is buffered: every collect re-collects source through a new filter.
        source.collect(ResetPasswordInputFilterCollector(collector))
    }
}
