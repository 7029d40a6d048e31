/*
 * Gson type token that keeps the full Option<String> generic type, which erasure would otherwise
 * lose.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option

import com.google.gson.reflect.TypeToken

private class OptionStringTypeToken : TypeToken<Option<String>>()
