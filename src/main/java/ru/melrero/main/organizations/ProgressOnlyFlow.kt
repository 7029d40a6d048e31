/*
 * Collecting this flow passes only in-progress load states on, through ProgressOnlyCollector.
 */
package ru.melrero.main.organizations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProgressOnlyFlow(private val flow: Flow<Any>) : Flow<Any> {
    override suspend fun collect(
        collector: FlowCollector<Any>
    ) = flow.collect(ProgressOnlyCollector(collector))
}
