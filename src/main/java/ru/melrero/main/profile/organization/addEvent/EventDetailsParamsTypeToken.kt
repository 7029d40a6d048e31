/*
 * Gson TypeToken subclass that keeps the EventDetails type available at runtime.
 */
package ru.melrero.main.profile.organization.addEvent

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.events.EventDetails

internal class EventDetailsParamsTypeToken : TypeToken<EventDetails>()
