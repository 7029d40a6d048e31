/*
 * Subclasses Gson's TypeToken so the Location type comes from the superclass argument.
 */
package ru.melrero.main.search.events.filter

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

@Suppress("ClassName")
class LocationTypeToken : TypeToken<Location>()
