/*
 * Captures VacanciesAdapter as a Kodein type reference through a private subclass.
 */
package ru.melrero.main.organization

import org.kodein.di.TypeReference

private class SingletonVacanciesAdapterType : TypeReference<VacanciesAdapter>()
