/*
 * Gives Kodein the full ScreenState<VacancyState> type, which erasure would otherwise reduce to
 * ScreenState.
 */
package ru.melrero.main.vacancy

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

import ru.melrero.main.vacancy.states.VacancyState

val ScreenStateVacancyStateType: TypeReference<ScreenState<VacancyState>>
    get() = object : TypeReference<ScreenState<VacancyState>>() {}
