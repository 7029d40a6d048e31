/*
 * Gson TypeToken subclass that carries Location as a reflectable generic type.
 */
package ru.melrero.main.profile_edit

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

class LocationTypeToken11 : TypeToken<Location>()
