/*
 * Subclassing TypeToken keeps the type VacancyFunctionalityData.Tasks available to Gson at
 * runtime.
 */
package ru.melrero.main.profile.organization.addVacancy

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.vacancy.VacancyFunctionalityData

class AddVacancyTasksTypeToken : TypeToken<VacancyFunctionalityData.Tasks>()
