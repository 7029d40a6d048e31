/*
 * Subclassing Gson's TypeToken keeps the OrganizersSearchFilter type for generic deserialization.
 */
package ru.melrero.main.search

import com.google.gson.reflect.TypeToken

import ru.melrero.main.search.organizers.filter.OrganizersSearchFilter

class OrganizersSearchFilterToken : TypeToken<OrganizersSearchFilter>()
