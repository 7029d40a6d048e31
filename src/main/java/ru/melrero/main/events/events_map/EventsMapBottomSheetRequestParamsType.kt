/*
 * Gson type token that onViewCreated uses to read the request back.
 */
package ru.melrero.main.events.events_map

import com.google.gson.reflect.TypeToken

class EventsMapBottomSheetRequestParamsType : TypeToken<EventsMapBottomSheetRequest>()
