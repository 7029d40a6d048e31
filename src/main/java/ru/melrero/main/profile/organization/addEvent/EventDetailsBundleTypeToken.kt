/*
 * Gson TypeToken subclass that captures the EventDetails type for reflection-based conversion.
 */
package ru.melrero.main.profile.organization.addEvent

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.events.EventDetails

internal class EventDetailsBundleTypeToken : TypeToken<EventDetails>()
