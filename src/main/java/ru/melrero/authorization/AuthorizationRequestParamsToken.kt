/*
 * Gson TypeToken capturing AuthorizationRequest, used to read fragment arguments from a bundle.
 */
package ru.melrero.authorization

import com.google.gson.reflect.TypeToken

class AuthorizationRequestParamsToken : TypeToken<AuthorizationRequest>()
