/*
 * Gson TypeToken subclass that keeps the MapItemData type available at runtime.
 */
package ru.melrero.main.home.centers

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.map.MapItemData

class MapItemDataType : TypeToken<MapItemData>()
