/*
 * Gson TypeToken that keeps the nullable User type at runtime.
 */
package ru.melrero.main.profile.personal

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.profile.User

internal class EmitUserTypeToken: TypeToken<User?>()
