/*
 * Gson TypeToken subclass that keeps the AuthorizationRequest type available to Gson at runtime.
 */
package ru.melrero.authorization

import com.google.gson.reflect.TypeToken

internal class BySocialNetworkAuthorizationRequestType :
	TypeToken<AuthorizationRequest>()
