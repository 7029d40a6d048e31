package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.organization.addVariant.AddVariantState.Input

// Passes inputs on only while the form has not yet been filled from the vacancy
class InitialNotSetCollector(private val collector: FlowCollector<Input>,
                             private val fragment: AddVariantFragment) : FlowCollector<Input> {
    override suspend fun emit(value: Input) {
        // Checked on every emit, so once initialSet turns true all later inputs are dropped.
        if (!fragment.initialSet) collector.emit(value)
    }
}
