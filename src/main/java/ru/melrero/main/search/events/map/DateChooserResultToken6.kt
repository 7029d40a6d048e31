/*
 * A separate Gson TypeToken subclass that captures the same DateChooserResult type as
 * DateChooserResultToken5.
 */
package ru.melrero.main.search.events.map

import com.google.gson.reflect.TypeToken

import ru.melrero.date_chooser.DateChooserResult

internal class DateChooserResultToken6 : TypeToken<DateChooserResult>()
