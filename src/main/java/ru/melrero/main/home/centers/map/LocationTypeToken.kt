/*
 * Subclassing Gson's TypeToken captures Location as a reflective type token.
 */
package ru.melrero.main.home.centers.map

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

private class LocationTypeToken : TypeToken<Location>()
