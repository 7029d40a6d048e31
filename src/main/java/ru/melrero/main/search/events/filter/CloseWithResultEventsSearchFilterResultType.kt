/*
 * Captures EventsSearchFilterResult as a full generic type so the bundler can write a
 * CloseWithResult payload by type.
 */
package ru.melrero.main.search.events.filter

import com.google.gson.reflect.TypeToken

internal class CloseWithResultEventsSearchFilterResultType : TypeToken<EventsSearchFilterResult>()
