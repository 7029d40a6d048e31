/*
 * Gson TypeToken that keeps the nullable Boolean type at runtime.
 */
package ru.melrero.main.profile.personal

import com.google.gson.reflect.TypeToken

internal class ToProfileMeAfterEditingBooleanType: TypeToken<Boolean?>()
