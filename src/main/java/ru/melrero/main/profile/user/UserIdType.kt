/*
 * Gson type token capturing the UserId type for reflective type lookups.
 */
package ru.melrero.main.profile.user

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.UserId

class UserIdType : TypeToken<UserId>()
