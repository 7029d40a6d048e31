/*
 * Gson token for VacanciesSearchFilter, the same type EmitFilterTypeToken carries.
 */
package ru.melrero.main.search.vacancies.filter

import com.google.gson.reflect.TypeToken

class ResumeFilterTypeToken : TypeToken<VacanciesSearchFilter> ()
