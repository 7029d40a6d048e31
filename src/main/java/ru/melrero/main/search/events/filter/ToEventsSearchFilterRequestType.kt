/*
 * Captures EventsSearchFilterRequest as a full generic type so the bundler can write a request by
 * type.
 */
package ru.melrero.main.search.events.filter

import com.google.gson.reflect.TypeToken

internal class ToEventsSearchFilterRequestType : TypeToken<EventsSearchFilterRequest>()
