/*
 * Gives Gson the full Location type by extending TypeToken with it.
 */
package ru.melrero.map.pickAddress

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

class HandleResultsLocationType2 : TypeToken<Location>()
