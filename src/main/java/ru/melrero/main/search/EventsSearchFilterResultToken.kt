/*
 * Subclassing Gson's TypeToken keeps the EventsSearchFilterResult type for generic
 * deserialization.
 */
package ru.melrero.main.search

import com.google.gson.reflect.TypeToken

import ru.melrero.main.search.events.filter.EventsSearchFilterResult

class EventsSearchFilterResultToken : TypeToken<EventsSearchFilterResult>()
