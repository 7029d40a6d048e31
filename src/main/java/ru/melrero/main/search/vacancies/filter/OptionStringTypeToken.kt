/*
 * Gson TypeToken that keeps the Option<String> generic argument past erasure.
 */
package ru.melrero.main.search.vacancies.filter

import arrow.core.Option
import com.google.gson.reflect.TypeToken

internal class OptionStringTypeToken : TypeToken<Option<String>>() {}
