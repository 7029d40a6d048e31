/*
 * Wraps a downstream collector so that only Some values pass through. None, null and every other
 * value are dropped without emitting.
 */
package ru.melrero.main.profile

import arrow.core.Some

import kotlinx.coroutines.flow.FlowCollector

// Passes on only values that are Some.
class VacancyFavoritesFragmentFilterIsInstanceCollector(
    private val downstream: FlowCollector<Some<*>>,
) : FlowCollector<Any?> {
    /**
     * The else branch returns Unit, so a rejected value simply finishes the emit call.
     */
    override suspend fun emit(value: Any?) =
        if (value is Some<*>) {
            downstream.emit(value)
        } else Unit
}
