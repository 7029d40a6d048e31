/*
 * Forwards each input to the wrapped collector only while the fragment has a vacancy. The check is
 * made at each emission, and other inputs are dropped.
 */
package ru.melrero.main.profile.organization.addVariant

import kotlinx.coroutines.flow.FlowCollector
import ru.melrero.main.profile.organization.addVariant.AddVariantState.Input

class VacancyPresentCollector(private val collector: FlowCollector<Input>,
                              private val fragment: AddVariantFragment) : FlowCollector<Input> {
    override suspend fun emit(value: Input) {
        if (fragment.vacancy != null) collector.emit(value)
    }
}
