/*
 * Collecting this flow forwards only Completed values from the wrapped flow and drops every other
 * emission before it reaches the caller.
 */
package ru.melrero.reset_password

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow for [ResetPasswordState.Completed] only.
 */
class CompletedStateFlow(private val flow: Flow<Any>) : Flow<Any> by flow {

    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(CompletedStateFlowCollector(collector))
    }
}
