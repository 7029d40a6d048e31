/*
 * Captures MapItemData as a Gson TypeToken so its type survives erasure during Gson conversion.
 */
package ru.melrero.main.events.events_map

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.map.MapItemData

internal class EventsMapItemDataToken : TypeToken<MapItemData>()
