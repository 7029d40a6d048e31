/*
 * Used by filterDefined to sit between an Option flow and its collector, forwarding the contents
 * of each Some and emitting nothing for None.
 */
package common.library.core.coroutines

import arrow.core.Option
import arrow.core.Some
import kotlinx.coroutines.flow.FlowCollector

internal class FilterDefinedCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<Option<T>> {
    override suspend fun emit(value: Option<T>) {
        // Only defined, non-null values are passed downstream
        (value as? Some<T>)?.t?.let {
            collector.emit(it)
        }
    }
}
