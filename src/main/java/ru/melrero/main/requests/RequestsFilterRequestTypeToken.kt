/*
 * Gson TypeToken whose type property gives the reflective Type of RequestsFilterRequest.
 */
package ru.melrero.main.requests

import com.google.gson.reflect.TypeToken

internal class RequestsFilterRequestTypeToken : TypeToken<RequestsFilterRequest>()
