/*
 * Captures Option<String?> for Gson, the same generic type as FunctionOptionTypeToken.
 */
package ru.melrero.main.profile.organization.addVacancy

import arrow.core.Option

import com.google.gson.reflect.TypeToken

class VacancyOptionTypeToken : TypeToken<Option<String?>>()
