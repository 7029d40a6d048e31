/*
 * Gson TypeToken subclass that captures EventId as its type at runtime.
 */
package ru.melrero.main.profile.organization.addVariant

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.events.EventId

class ToVariantEventIdType : TypeToken<EventId>()
