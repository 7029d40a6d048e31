/*
 * Gson token for VacanciesSearchFilterRequest, keeping its generic type at runtime.
 */
package ru.melrero.main.search.vacancies.filter

import com.google.gson.reflect.TypeToken

class ResumeRequestTypeToken : TypeToken<VacanciesSearchFilterRequest> ()
