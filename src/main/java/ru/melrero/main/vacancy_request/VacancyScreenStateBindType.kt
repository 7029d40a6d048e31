package ru.melrero.main.vacancy_request

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference
import ru.melrero.main.vacancy_request.states.VacancyRequestState

/**
 * Используется для dependency injection - привязки стейта экрана [ScreenState]
 * со стейтами [VacancyRequestState]
 */
class VacancyScreenStateBindType : TypeReference<ScreenState<VacancyRequestState>>()
