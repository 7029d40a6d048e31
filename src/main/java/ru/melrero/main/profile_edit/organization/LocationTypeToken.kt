/*
 * Gives Gson a TypeToken subclass for reading JSON as Location.
 */
package ru.melrero.main.profile_edit.organization

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.common.Location

internal class LocationTypeToken : TypeToken<Location>()
