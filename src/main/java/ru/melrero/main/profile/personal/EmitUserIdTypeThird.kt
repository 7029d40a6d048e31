/*
 * Gson TypeToken for nullable UserId, a third class of the same type.
 */
package ru.melrero.main.profile.personal

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.UserId

internal class EmitUserIdTypeThird: TypeToken<UserId?>()
