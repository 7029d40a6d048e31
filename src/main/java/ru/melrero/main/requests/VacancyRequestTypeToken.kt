/*
 * Gson TypeToken for VacancyRequest, whose type openEvent hands to the bundler.
 */
package ru.melrero.main.requests

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.common.vacancy.VacancyRequest

internal class VacancyRequestTypeToken : TypeToken<VacancyRequest>()
