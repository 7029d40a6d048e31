/*
 * Subclassing Gson's TypeToken captures MapItem as a reflective type token.
 */
package ru.melrero.main.home.centers.map

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.map.MapItem

private class MapItemTypeToken : TypeToken<MapItem>()
