/*
 * Subclassing Gson's TypeToken captures Location as a runtime Type for Gson conversions.
 */
package ru.melrero.login.onboarding

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.common.Location

class LocationTypeToken: TypeToken<Location>()
