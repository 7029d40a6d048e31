/*
 * Gson type token capturing the PublicProfileRequest type for reflective type lookups.
 */
package ru.melrero.main.profile.user

import com.google.gson.reflect.TypeToken

class PublicProfileRequestParamsType : TypeToken<PublicProfileRequest>()
