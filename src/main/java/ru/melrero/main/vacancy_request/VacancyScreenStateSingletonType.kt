package ru.melrero.main.vacancy_request

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Используется для dependency injection - получения стейта в тип - синглтон
 */
class VacancyScreenStateSingletonType : TypeReference<ScreenState<VacancyRequestState>>()
