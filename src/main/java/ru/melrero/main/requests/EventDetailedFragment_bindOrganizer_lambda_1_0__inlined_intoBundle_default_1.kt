/*
 * Subclasses Gson's TypeToken so OrganizerRequest can be captured as a type at runtime.
 */
package ru.melrero.main.requests

import com.google.gson.reflect.TypeToken
import ru.melrero.main.organization.OrganizerRequest

class EventDetailedFragment_bindOrganizer_lambda_1_0__inlined_intoBundle_default_1 : TypeToken<OrganizerRequest>()
