/*
 * Subclassing TypeToken keeps the generic type Location readable by Gson at runtime.
 */
package ru.melrero.main.organizations

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.common.Location

class LocationTypeToken : TypeToken<Location>()
