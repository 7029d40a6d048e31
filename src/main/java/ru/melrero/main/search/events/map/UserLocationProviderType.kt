/*
 * A Kodein TypeReference subclass that keys retrieval of a UserLocationProvider instance by its
 * full type.
 */
package ru.melrero.main.search.events.map

import common.library.core.location.UserLocationProvider

import org.kodein.di.TypeReference

internal class UserLocationProviderType : TypeReference<UserLocationProvider>()
