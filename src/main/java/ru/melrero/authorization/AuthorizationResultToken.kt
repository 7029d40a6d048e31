/*
 * Gson TypeToken capturing AuthorizationFragment.AuthorizationResult, used to write the fragment
 * result into a bundle.
 */
package ru.melrero.authorization

import com.google.gson.reflect.TypeToken

class AuthorizationResultToken : TypeToken<AuthorizationFragment.AuthorizationResult>()
