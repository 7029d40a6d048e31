/*
 * Gson type token whose subclass records Location as its generic type argument.
 */
package ru.melrero.registration

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.common.Location

class LocationTypeTokenA : TypeToken<Location>()
