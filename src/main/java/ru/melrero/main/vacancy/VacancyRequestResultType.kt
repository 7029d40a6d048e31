/*
 * Holds the Gson Type for VacancyRequestResult, created once rather than per read.
 */
package ru.melrero.main.vacancy

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.melrero.main.vacancy_request.VacancyRequestResult

val VacancyRequestResultType: Type =
    object : TypeToken<VacancyRequestResult>() {}.type
