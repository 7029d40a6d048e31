/*
 * Kodein type token for VacanciesAdapter, which comes from this same package.
 */
package ru.melrero.main.organization

import org.kodein.di.TypeReference

class VacanciesAdapterType : TypeReference<VacanciesAdapter>()
