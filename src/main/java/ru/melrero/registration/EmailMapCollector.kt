/*
 * Forwards each registration state's email, possibly null, to the wrapped collector, once per
 * state.
 */
package ru.melrero.registration

import kotlinx.coroutines.flow.FlowCollector

class EmailMapCollector<T : RegistrationViewModel.State>(
    private val downstream: FlowCollector<String?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value.email)
    }
}
