package ru.melrero.main.profile

import org.kodein.di.TypeReference

/**
 * Тип [FavoriteVacanciesAdapter], используемый во [VacancyFavoritesFragment].
 *
 * Предназначен для получения объекта типа [FavoriteVacanciesAdapter] singleton-scope-ом фрагмента.
 */
class VacancyFavoritesFragmentSingletonAdapterType :
    TypeReference<FavoriteVacanciesAdapter>()
