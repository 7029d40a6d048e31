/*
 * Gson TypeToken subclass that captures the DateChooserResult type for generic-safe
 * deserialization.
 */
package ru.melrero.main.search.events.map

import com.google.gson.reflect.TypeToken

import ru.melrero.date_chooser.DateChooserResult

internal class DateChooserResultToken5 : TypeToken<DateChooserResult>()
