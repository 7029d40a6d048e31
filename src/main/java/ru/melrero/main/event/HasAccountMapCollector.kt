package ru.melrero.main.event

import kotlinx.coroutines.flow.FlowCollector

// Replaces each upstream value with whether a user account exists.
class HasAccountMapCollector(
    private val downstream: FlowCollector<Boolean>,
    private val model: EventViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The upstream value is discarded; the account check runs again on every emission.
        downstream.emit(model.accountManager.hasUserAccount())
    }
}
