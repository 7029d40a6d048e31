/*
 * Gson type token that keeps the Location type available at runtime.
 */
package ru.melrero.main.vacancy_request

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.common.Location

internal class LocationBundleType5 : TypeToken<Location>()
