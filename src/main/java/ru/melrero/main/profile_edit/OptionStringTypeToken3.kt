/*
 * Preserves the full Option<String> type through erasure via Gson's TypeToken.
 */
package ru.melrero.main.profile_edit

import arrow.core.Option

import com.google.gson.reflect.TypeToken

class OptionStringTypeToken3 : TypeToken<Option<String>>()
