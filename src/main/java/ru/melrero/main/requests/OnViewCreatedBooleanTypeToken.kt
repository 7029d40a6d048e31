/*
 * Subclassing TypeToken lets Gson read the Boolean type argument at runtime.
 */
package ru.melrero.main.requests

import com.google.gson.reflect.TypeToken

internal class OnViewCreatedBooleanTypeToken : TypeToken<Boolean>()
