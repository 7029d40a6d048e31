/*
 * Captures Location as a Gson type token so its generic type survives erasure.
 */
package ru.melrero.main.events.events_filter

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

internal class LocationTypeToken : TypeToken<Location>()
