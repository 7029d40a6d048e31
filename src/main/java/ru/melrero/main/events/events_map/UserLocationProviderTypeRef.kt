/*
 * Captures UserLocationProvider as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero.main.events.events_map

import common.library.core.location.UserLocationProvider
import org.kodein.di.TypeReference

private class UserLocationProviderTypeRef : TypeReference<UserLocationProvider>()
