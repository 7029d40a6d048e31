/*
 * Gson type token subclass that captures UserId as a reflectable type.
 */
package ru.melrero.main.profile.user

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.UserId

private class UserIdTypeToken : TypeToken<UserId>()
