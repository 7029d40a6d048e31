/*
 * Gson TypeToken for VacancyId, whose type openVacancy hands to the bundler.
 */
package ru.melrero.main.requests

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.VacancyId

internal class VacancyIdTypeToken : TypeToken<VacancyId>()
