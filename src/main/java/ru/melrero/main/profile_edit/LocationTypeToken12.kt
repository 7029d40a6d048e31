/*
 * Subclassing TypeToken lets Gson read Location from the generic superclass.
 */
package ru.melrero.main.profile_edit

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

class LocationTypeToken12 : TypeToken<Location>()
