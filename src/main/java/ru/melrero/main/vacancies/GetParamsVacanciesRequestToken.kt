/*
 * Subclassing TypeToken lets Gson read the VacanciesRequest type at runtime.
 */
package ru.melrero.main.vacancies

import com.google.gson.reflect.TypeToken

private class GetParamsVacanciesRequestToken :
        TypeToken<VacanciesRequest>()
