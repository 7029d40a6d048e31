/*
 * Gson type token that create uses to write the request into arguments.
 */
package ru.melrero.main.events.events_map

import com.google.gson.reflect.TypeToken

class EventsMapBottomSheetRequestIntoBundleType : TypeToken<EventsMapBottomSheetRequest>()
