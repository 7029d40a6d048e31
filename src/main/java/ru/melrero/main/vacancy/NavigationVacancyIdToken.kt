/*
 * A Gson TypeToken subclass that keeps VacancyId as its type argument at runtime.
 */
package ru.melrero.main.vacancy

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.VacancyId

class NavigationVacancyIdToken: TypeToken<VacancyId>()
