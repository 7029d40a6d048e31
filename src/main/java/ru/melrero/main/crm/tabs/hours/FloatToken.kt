/*
 * Gson type token that captures Float as a reflectable superclass type argument.
 */
package ru.melrero.main.crm.tabs.hours

import com.google.gson.reflect.TypeToken

internal class FloatToken : TypeToken<Float>()
