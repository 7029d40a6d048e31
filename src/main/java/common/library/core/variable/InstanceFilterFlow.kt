/*
 * Turns a nullable flow into a non-null one; each collect call runs the upstream flow again
 * through a fresh InstanceFilterCollector that skips nulls.
 */
package common.library.core.variable

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstanceFilterFlow(
    private val flow: Flow<Any?>
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        flow.collect(InstanceFilterCollector(collector))
    }
}
