package ru.melrero.main.vacancy_request_reject

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference
import ru.melrero.main.vacancy_request_reject.states.VacancyRequestRejectingState

/**
 * DI bind type of the Vacancy Request Rejecting screen state.
 */
private class VacancyRequestRejectingScreenStateBindType :
    TypeReference<ScreenState<VacancyRequestRejectingState>>()
