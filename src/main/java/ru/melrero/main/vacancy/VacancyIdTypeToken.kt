package ru.melrero.main.vacancy

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.VacancyId

/**
 * Токен типа [VacancyId] для упаковки в Bundle.
 */
class VacancyIdTypeToken : TypeToken<VacancyId>()
