/*
 * Captures UserId as a Gson TypeToken so its type is available at runtime.
 */
package ru.melrero.main.profile.organization

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.UserId

class UserIdTypeToken : TypeToken<UserId>()
