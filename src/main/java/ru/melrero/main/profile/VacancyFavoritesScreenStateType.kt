package ru.melrero.main.profile

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

/**
 * Type reference for Kodein to resolve ScreenState with VacancyFavoritesState.
 */
class VacancyFavoritesScreenStateType : TypeReference<ScreenState<VacancyFavoritesState>>()
