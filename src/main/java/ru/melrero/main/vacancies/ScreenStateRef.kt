package ru.melrero.main.vacancies

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

/**
 * Kodein type token that keeps the ScreenState<VacanciesFilterState> generic argument for lookup.
 */
class ScreenStateRef : TypeReference<ScreenState<VacanciesFilterState>>()
