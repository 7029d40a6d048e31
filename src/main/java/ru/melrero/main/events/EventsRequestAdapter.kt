package ru.melrero.main.events

import com.google.gson.GsonBuilder
import ru.melrero.domain.events.EventsRequest

/**
 * The hierarchy registration also covers subclasses of EventsRequest, not just the exact type.
 */
fun GsonBuilder.registerEventsRequestAdapter(): GsonBuilder =
    this.registerTypeHierarchyAdapter(EventsRequest::class.java, EventsRequestAdapter)
