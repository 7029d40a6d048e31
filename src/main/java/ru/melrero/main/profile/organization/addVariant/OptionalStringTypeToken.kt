/*
 * Subclasses Gson's TypeToken to keep the generic type Option<out String> at runtime.
 */
package ru.melrero.main.profile.organization.addVariant

import arrow.core.Option

import com.google.gson.reflect.TypeToken

class OptionalStringTypeToken: TypeToken<Option<out String>>()
