/*
 * Gson TypeToken subclass that also captures Vacancy, as a separate class.
 */
package ru.melrero.main.profile.organization.addVariant

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.vacancy.Vacancy

class ToolbarVacancyType : TypeToken<Vacancy>()
