/*
 * Gson TypeToken subclass that captures Option<String> as a generic superclass type.
 */
package ru.melrero.main.profile_edit

import arrow.core.Option

import com.google.gson.reflect.TypeToken

class OptionStringTypeToken6 : TypeToken<Option<String>>()
