/*
 * Carries the full Option<String> type for Gson, whose reflection cannot see erased generic
 * arguments.
 */
package ru.melrero.main.vacancy_request

import arrow.core.Option
import com.google.gson.reflect.TypeToken

private class StringOptionToken : TypeToken<Option<String>>()
