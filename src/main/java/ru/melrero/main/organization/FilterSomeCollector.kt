/*
 * Forwards only Arrow Some values to the wrapped collector, dropping None, null and every other
 * value.
 */
package ru.melrero.main.organization

import arrow.core.Some
import kotlinx.coroutines.flow.FlowCollector

internal class FilterSomeCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    when (value) {
      is Some<*> -> collector.emit(value)
    }
  }
}
