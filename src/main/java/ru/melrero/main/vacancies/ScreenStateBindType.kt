/*
 * Captures the generic ScreenState<VacanciesFilterState> type as a Kodein type reference.
 */
package ru.melrero.main.vacancies

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

class ScreenStateBindType : TypeReference<ScreenState<VacanciesFilterState>>()
