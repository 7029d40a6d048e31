/*
 * Builds a Flow that collects the source through ProgressFilterCollector on each collection, so
 * downstream receives only InProgress values.
 */
package ru.melrero.main.organizations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow-обёртка, пропускающая только [LoadDataBySelectorState.InProgress].
 */
@Suppress("FunctionName")
internal fun Flow<Any?>.ProgressFlow(): Flow<Any?> = object : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        this@ProgressFlow.collect(ProgressFilterCollector(collector))
    }
}
