/*
 * Captures the generic type Option<String?> for Gson, which a plain class reference would erase.
 */
package ru.melrero.main.profile.organization.addVacancy

import arrow.core.Option

import com.google.gson.reflect.TypeToken

class FunctionOptionTypeToken : TypeToken<Option<String?>>()
