/*
 * Subclassing Gson's TypeToken captures Service as a reflective type token.
 */
package ru.melrero.main.home.centers.map

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.navigation.Service

private class ServiceTypeToken : TypeToken<Service>()
