/*
 * Subclassing Gson's TypeToken keeps the EventsSearchMapParams type for generic deserialization.
 */
package ru.melrero.main.search

import com.google.gson.reflect.TypeToken

import ru.melrero.main.search.events.map.EventsSearchMapParams

class EventsSearchMapParamsToken : TypeToken<EventsSearchMapParams>()
