/*
 * Adds Flow operators: one runs upstream work on a chosen dispatcher and keeps only the newest
 * value for a slow collector, and two unwrap Option or nullable elements and drop the empty ones.
 */
package common.library.core.coroutines

import arrow.core.Option
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn

fun <T> Flow<T>.bufferLatestOn(
    dispatcher: CoroutineDispatcher = Dispatchers.Main
): Flow<T> {
    // conflate comes before flowOn, so the buffer between the dispatcher and the collector keeps
    // only the latest value.
    return conflate().flowOn(dispatcher)
}

fun <T> Flow<Option<T>>.filterDefined(): Flow<T> {
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            this@filterDefined.collect(FilterDefinedCollector(collector))
        }
    }
}

/**
 * Null values never reach the downstream collector.
 */
@JvmName("filterDefinedNullable")
fun <T : Any> Flow<T?>.filterDefined(): Flow<T> = filterNotNull()
