/*
 * A Gson TypeToken subclass that captures the EventsSearchFilterResult type for generic-safe
 * deserialization.
 */
package ru.melrero.main.search.events.map

import com.google.gson.reflect.TypeToken

import ru.melrero.main.search.events.filter.EventsSearchFilterResult

internal class FilterResultToken7 : TypeToken<EventsSearchFilterResult>()
