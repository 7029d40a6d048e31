/*
 * Subclasses Gson's TypeToken so VacancyRequest can be captured as a runtime type.
 */
package ru.melrero.main.requests

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.common.vacancy.VacancyRequest

class EventDetailedFragment_onViewCreated__inlined_getParams_1 : TypeToken<VacancyRequest>()
