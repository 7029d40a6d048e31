/*
 * Subclassing TypeToken keeps Location as the type argument that Gson reads reflectively.
 */
package ru.melrero.main.search.volunteers.filter

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

class LocationTypeToken : TypeToken<Location>()
