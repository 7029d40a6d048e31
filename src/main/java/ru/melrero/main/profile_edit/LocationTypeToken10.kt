/*
 * An anonymous TypeToken subclass records Location as Gson's target type.
 */
package ru.melrero.main.profile_edit

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

class LocationTypeToken10 : TypeToken<Location>()
