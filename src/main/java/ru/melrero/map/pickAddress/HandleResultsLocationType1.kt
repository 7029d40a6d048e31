/*
 * Subclasses Gson's TypeToken so the Location type survives erasure at runtime.
 */
package ru.melrero.map.pickAddress

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

class HandleResultsLocationType1 : TypeToken<Location>()
