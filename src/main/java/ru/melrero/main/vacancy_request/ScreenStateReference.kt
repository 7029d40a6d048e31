/*
 * Subclassing TypeReference keeps the VacancyRequestState argument of ScreenState, which type
 * erasure would otherwise drop, for Kodein lookups.
 */
package ru.melrero.main.vacancy_request

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

import ru.melrero.main.vacancy_request.states.VacancyRequestState

class ScreenStateReference : TypeReference<ScreenState<VacancyRequestState>>()
