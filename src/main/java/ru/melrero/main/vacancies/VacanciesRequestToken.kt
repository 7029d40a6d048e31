/*
 * Captures VacanciesRequest as a Gson TypeToken so its type is kept at runtime.
 */
package ru.melrero.main.vacancies

import com.google.gson.reflect.TypeToken

class VacanciesRequestToken : TypeToken<VacanciesRequest>()
