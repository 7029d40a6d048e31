/*
 * Gson type token capturing the PublicProfileResult type for reflective type lookups.
 */
package ru.melrero.main.profile.user

import com.google.gson.reflect.TypeToken

class PublicProfileResultType : TypeToken<PublicProfileResult>()
