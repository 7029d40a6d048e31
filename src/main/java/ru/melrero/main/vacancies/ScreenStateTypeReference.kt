package ru.melrero.main.vacancies

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

/**
 * [ScreenState] type reference
 */
class ScreenStateTypeReference : TypeReference<ScreenState<VacanciesState>>()
