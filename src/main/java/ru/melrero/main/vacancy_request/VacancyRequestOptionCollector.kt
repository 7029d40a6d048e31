/*
 * Lets a collector of optional load states receive VacancyRequestLoading values by unwrapping each
 * one into its nested load state.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option
import arrow.core.toOption

import common.library.core.state.load.LoadDataByIdentityState

import kotlinx.coroutines.flow.FlowCollector

import ru.melrero.domain.VacancyId
import ru.melrero.domain.vacancy.VacancyRequest
import ru.melrero.main.vacancy_request.states.VacancyRequestState

internal class VacancyRequestOptionCollector(
    private val downstream: FlowCollector<Option<LoadDataByIdentityState<VacancyRequest, VacancyId>>>
) : FlowCollector<VacancyRequestState.VacancyRequestLoading> {

    override suspend fun emit(value: VacancyRequestState.VacancyRequestLoading) {
        // toOption gives None for a null load state and Some otherwise, so downstream receives
        // exactly one element per upstream emission, even when the state is missing.
        value.vacancyRequestDataState
            .toOption()
            .let { downstream.emit(it) }
    }
}
