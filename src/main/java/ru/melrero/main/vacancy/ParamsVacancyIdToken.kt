/*
 * A Gson TypeToken subclass that captures VacancyId as its generic type at runtime.
 */
package ru.melrero.main.vacancy

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.VacancyId

class ParamsVacancyIdToken : TypeToken<VacancyId>()
