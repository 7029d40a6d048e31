/*
 * Anonymous TypeToken subclass that records EventsSearchMapParams as a full runtime type for Gson.
 */
package ru.melrero.main.search.events.map

import com.google.gson.reflect.TypeToken

@Suppress("FunctionName", "EmptyFunctionBlock")
internal fun EventsSearchMapParamsTypeToken() = object : TypeToken<EventsSearchMapParams>() {}
