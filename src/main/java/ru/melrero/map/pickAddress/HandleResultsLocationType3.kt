/*
 * Extends Gson's TypeToken to keep the Location type readable at runtime.
 */
package ru.melrero.map.pickAddress

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

class HandleResultsLocationType3 : TypeToken<Location>()
