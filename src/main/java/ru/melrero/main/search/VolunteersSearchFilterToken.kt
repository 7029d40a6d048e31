/*
 * Subclassing Gson's TypeToken keeps the VolunteersSearchFilter type for generic deserialization.
 */
package ru.melrero.main.search

import com.google.gson.reflect.TypeToken

import ru.melrero.main.search.volunteers.filter.VolunteersSearchFilter

class VolunteersSearchFilterToken : TypeToken<VolunteersSearchFilter>()
