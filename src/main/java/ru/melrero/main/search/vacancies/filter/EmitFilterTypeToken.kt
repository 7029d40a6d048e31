/*
 * Gson token that keeps the VacanciesSearchFilter type for bundling the emitted result.
 */
package ru.melrero.main.search.vacancies.filter

import com.google.gson.reflect.TypeToken

class EmitFilterTypeToken : TypeToken<VacanciesSearchFilter> ()
