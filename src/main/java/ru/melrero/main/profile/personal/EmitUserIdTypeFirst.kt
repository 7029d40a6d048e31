/*
 * Gson TypeToken that keeps the nullable UserId type at runtime.
 */
package ru.melrero.main.profile.personal

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.UserId

internal class EmitUserIdTypeFirst: TypeToken<UserId?>()
