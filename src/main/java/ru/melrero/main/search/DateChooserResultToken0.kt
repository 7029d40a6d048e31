/*
 * Subclassing Gson's TypeToken keeps the DateChooserResult type for generic deserialization.
 */
package ru.melrero.main.search

import com.google.gson.reflect.TypeToken

import ru.melrero.date_chooser.DateChooserResult

class DateChooserResultToken0 : TypeToken<DateChooserResult>()
