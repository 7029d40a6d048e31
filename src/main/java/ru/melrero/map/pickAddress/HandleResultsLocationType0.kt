/*
 * Captures the Location type for Gson by subclassing TypeToken with it.
 */
package ru.melrero.map.pickAddress

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

class HandleResultsLocationType0 : TypeToken<Location>()
