/*
 * Narrows a stream of nullable vacancy states to displaying states only, passing each one
 * downstream unchanged.
 */
package ru.melrero.main.vacancy

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.vacancy.states.VacancyState

class DisplayingStateOnlyCollector(
    private val downstream: FlowCollector<VacancyState.Displaying>
) : FlowCollector<VacancyState?> {

    override suspend fun emit(value: VacancyState?) {
        // Null and every other state are dropped without emitting.
        when (value) {
            is VacancyState.Displaying -> downstream.emit(value)
            else -> return
        }
    }
}
