/*
 * Makes any Flow<Any> emit only its AddVacancyState.Input values by routing each upstream value
 * through the 35 collector during collection.
 */
package ru.melrero.main.profile.organization.addVacancy

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class AddVacancyOnViewCreated35ObserveWhenFlow(
    private val flow: Flow<Any>,
) : Flow<Any> { public override suspend fun collect(collector: FlowCollector<Any>): Unit {
    flow.collect(AddVacancyOnViewCreated35ObserveWhenCollector(collector))
  } }
