/*
 * Forwards an input to the wrapped collector only when its variants are non-null. Inputs with null
 * variants are dropped without notice.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.organization.addVariant.AddVariantState.Input

class VariantsPresentCollector(private val collector: FlowCollector<Input>) :
        FlowCollector<Input> {
    override suspend fun emit(value: Input) {
        if (value.variants != null) collector.emit(value)
    }
}
