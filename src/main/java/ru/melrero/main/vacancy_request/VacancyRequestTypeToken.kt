/*
 * Gson type token that carries the RequestToVacancyRequest type for deserialization.
 */
package ru.melrero.main.vacancy_request

import com.google.gson.reflect.TypeToken

internal class VacancyRequestTypeToken : TypeToken<RequestToVacancyRequest>()
