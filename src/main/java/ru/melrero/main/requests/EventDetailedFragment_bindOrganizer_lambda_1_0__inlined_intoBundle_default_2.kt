/*
 * Subclasses Gson's TypeToken so UserId is available as a runtime type.
 */
package ru.melrero.main.requests

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.UserId

class EventDetailedFragment_bindOrganizer_lambda_1_0__inlined_intoBundle_default_2 : TypeToken<UserId>()
