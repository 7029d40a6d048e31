/*
 * Names the Gson type token for the domain Location class.
 */
package ru.melrero.address_selector

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.common.Location

typealias LocationTypeToken = TypeToken<Location>
