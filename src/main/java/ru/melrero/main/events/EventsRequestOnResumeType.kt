/*
 * Subclasses Gson TypeToken so the EventsRequest type is captured for Gson conversion.
 */
package ru.melrero.main.events

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.events.EventsRequest

class EventsRequestOnResumeType : TypeToken<EventsRequest>()
