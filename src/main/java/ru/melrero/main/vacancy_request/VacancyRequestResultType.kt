/*
 * Captures VacancyRequestResult as a Gson TypeToken for deserializing that type.
 */
package ru.melrero.main.vacancy_request

import com.google.gson.reflect.TypeToken

class VacancyRequestResultType
  : TypeToken<VacancyRequestResult>() {

}
