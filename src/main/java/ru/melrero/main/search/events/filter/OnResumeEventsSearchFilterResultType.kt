/*
 * Captures EventsSearchFilterResult as a full generic type for reading a result by type.
 */
package ru.melrero.main.search.events.filter

import com.google.gson.reflect.TypeToken

internal class OnResumeEventsSearchFilterResultType : TypeToken<EventsSearchFilterResult>()
