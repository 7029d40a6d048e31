package ru.melrero.main.profile_edit.organization

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

/**
 * Subclassing TypeToken keeps the Location type readable by Gson at runtime.
 */
internal class LocationTypeToken: TypeToken<Location>()
