/*
 * Kodein type reference for a ScreenState of VacancyRequestRejectingState, keeping the generic
 * argument that erasure would otherwise drop.
 */
package ru.melrero.main.vacancy_request_reject

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference
import ru.melrero.main.vacancy_request_reject.states.VacancyRequestRejectingState

class ScreenStateTypeRef :
    TypeReference<ScreenState<VacancyRequestRejectingState>>()
