/*
 * Subclasses Gson's TypeToken so the Location type is kept at runtime.
 */
package ru.melrero.registration_social_network

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

class CountryLocationType : TypeToken<Location>()
