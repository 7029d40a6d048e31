/*
 * A Kodein type reference that keeps the VacanciesPagerAdapter type for dependency bindings.
 */
package ru.melrero.main.vacancies

import org.kodein.di.TypeReference

import ru.melrero.main.vacancies.view_adapters.VacanciesPagerAdapter

private class SingletonVacanciesPagerAdapterReference :
        TypeReference<VacanciesPagerAdapter>()
