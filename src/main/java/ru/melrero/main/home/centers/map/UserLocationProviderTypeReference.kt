/*
 * Subclassing Kodein's TypeReference records UserLocationProvider as a type token for lookups.
 */
package ru.melrero.main.home.centers.map

import common.library.core.location.UserLocationProvider

import org.kodein.di.TypeReference

private class UserLocationProviderTypeReference : TypeReference<UserLocationProvider>()
