package ru.melrero.api

import ru.melrero.api.home.centers.CentersApi
import ru.melrero.api.organization.OrganizationApi
import ru.melrero.api.overview.OverviewApi
import ru.melrero.api.profile.ProfileApi
import ru.melrero.api.vacancy.VacancyApi

/**
 * Entry point to the main backend: each part of the API is handed out by its own accessor.
 */
interface DobroApi {
    fun overview(): OverviewApi

    fun profile(): ProfileApi

    fun dobroCenter(): CentersApi

    fun organization(): OrganizationApi

    fun vacancy(): VacancyApi
}
