package ru.melrero.main.vacancies

import org.kodein.di.TypeReference
import ru.melrero.main.vacancies.view_adapters.VacanciesPagerAdapter

/**
 * View pager [VacanciesPagerAdapter] type reference
 */
class VacanciesPagerAdapterTypeReference : TypeReference<VacanciesPagerAdapter>()
