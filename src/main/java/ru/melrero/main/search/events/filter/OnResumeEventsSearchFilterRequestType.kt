/*
 * Captures EventsSearchFilterRequest as a full generic type for reading a request by type.
 */
package ru.melrero.main.search.events.filter

import com.google.gson.reflect.TypeToken

internal class OnResumeEventsSearchFilterRequestType : TypeToken<EventsSearchFilterRequest>()
