/*
 * Holds the Gson reflection Type for VacancyRequestRejectingResult, computed once at
 * initialization, not per access.
 */
package ru.melrero.main.vacancy

import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import ru.melrero.main.vacancy_request_reject.VacancyRequestRejectingResult

val VacancyRequestRejectingResultType: Type =
    object : TypeToken<VacancyRequestRejectingResult>() {}.type
