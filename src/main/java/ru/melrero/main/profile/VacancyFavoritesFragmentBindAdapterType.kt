package ru.melrero.main.profile

import org.kodein.di.TypeReference

/**
 * Тип [FavoriteVacanciesAdapter], используемый во [VacancyFavoritesFragment].
 *
 * Предназначен для получения объекта типа [FavoriteVacanciesAdapter] bind-scope-ом фрагмента.
 */
class VacancyFavoritesFragmentBindAdapterType :
    TypeReference<FavoriteVacanciesAdapter>()
