/*
 * Captures Location as a Gson TypeToken so its full type survives erasure.
 */
package ru.melrero.main.search.organizers.filter

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

class LocationTypeToken : TypeToken<Location>()
