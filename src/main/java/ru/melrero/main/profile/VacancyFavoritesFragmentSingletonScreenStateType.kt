package ru.melrero.main.profile

import common.library.core.variable.ScreenState
import org.kodein.di.TypeReference

/**
 * Тип [ScreenState], используемый во [VacancyFavoritesFragment].
 *
 * Предназначен для получения объекта типа [ScreenState] singleton-scope-ом фрагмента.
 */
class VacancyFavoritesFragmentSingletonScreenStateType :
    TypeReference<ScreenState<VacancyFavoritesState>>()
