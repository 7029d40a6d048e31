/*
 * Gson TypeToken that carries the Vacancy type so Gson can rebuild a Vacancy.
 */
package ru.melrero.main.profile.organization.addVacancy

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.vacancy.Vacancy

class ToVacancyEditVacancyType: TypeToken<Vacancy>()
