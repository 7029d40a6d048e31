/*
 * Subclasses Gson's TypeToken so the VacancyId type can be captured reflectively at runtime.
 */
package ru.melrero.main.requests

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.VacancyId

class EventDetailedFragment_bindEvent_subtitleClickableSpan_1_onClick__inlined_intoBundle_default_1 : TypeToken<VacancyId>()
