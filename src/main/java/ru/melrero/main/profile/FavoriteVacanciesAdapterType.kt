package ru.melrero.main.profile

import org.kodein.di.TypeReference

/**
 * Type reference for Kodein to resolve FavoriteVacanciesAdapter.
 */
class FavoriteVacanciesAdapterType : TypeReference<FavoriteVacanciesAdapter>()
