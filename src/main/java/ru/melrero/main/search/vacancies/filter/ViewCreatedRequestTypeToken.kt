/*
 * Gson token for VacanciesSearchFilterRequest, the same type ResumeRequestTypeToken carries.
 */
package ru.melrero.main.search.vacancies.filter

import com.google.gson.reflect.TypeToken

class ViewCreatedRequestTypeToken : TypeToken<VacanciesSearchFilterRequest>()
