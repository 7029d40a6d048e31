/*
 * Subclassing Gson's TypeToken keeps the VacanciesSearchFilter type for generic deserialization.
 */
package ru.melrero.main.search

import com.google.gson.reflect.TypeToken

import ru.melrero.main.search.vacancies.filter.VacanciesSearchFilter

class VacanciesSearchFilterToken : TypeToken<VacanciesSearchFilter>()
