/*
 * Gson TypeToken that carries the EventId type so Gson can rebuild an EventId.
 */
package ru.melrero.main.profile.organization.addVacancy

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.events.EventId

class ViewCreatedEventIdType: TypeToken<EventId>()
