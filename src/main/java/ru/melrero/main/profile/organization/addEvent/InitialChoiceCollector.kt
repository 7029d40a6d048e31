package ru.melrero.main.profile.organization.addEvent

import kotlinx.coroutines.flow.FlowCollector

// Lets choices through only until the form has been filled once.
class InitialChoiceCollector<T>(
    private val collector: FlowCollector<T>,
    private val fragment: AddEventFragment
) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Choice fails this cast with ClassCastException.
        value as AddEventState.Choice
        if (!fragment.initialSet)
            collector.emit(value)
    }
}
