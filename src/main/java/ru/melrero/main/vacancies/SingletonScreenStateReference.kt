/*
 * A Kodein type reference that keeps the full ScreenState of VacanciesState type.
 */
package ru.melrero.main.vacancies

import common.library.core.variable.ScreenState

import org.kodein.di.TypeReference

private class SingletonScreenStateReference :
        TypeReference<ScreenState<VacanciesState>>()
