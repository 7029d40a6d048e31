/*
 * Captures MapLocationBody as a Gson Type for MapLocationAdapter.
 */
package ru.melrero.api.overview

import com.google.gson.reflect.TypeToken

internal class MapLocationBodyTypeToken : TypeToken<MapLocationBody>()
