/*
 * Forwards each emitted value to the wrapped collector only when it is an AddVacancyState.Input,
 * silently dropping all others.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.FlowCollector

public class AddVacancyOnViewCreated33ObserveWhenCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> { public override suspend fun emit(`value`: T) {
    if(value is AddVacancyState.Input) {
        collector.emit(value)
    }
  } }
