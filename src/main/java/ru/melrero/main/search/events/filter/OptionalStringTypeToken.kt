/*
 * Captures the generic Option<String> as a Gson TypeToken, which a class literal would erase.
 */
package ru.melrero.main.search.events.filter

import arrow.core.Option

import com.google.gson.reflect.TypeToken

@Suppress("ClassName")
class OptionalStringTypeToken : TypeToken<Option<String>>()
