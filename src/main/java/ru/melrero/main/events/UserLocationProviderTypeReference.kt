package ru.melrero.main.events

import common.library.core.location.UserLocationProvider

import org.kodein.di.TypeReference

/**
 * Subclassing TypeReference keeps the UserLocationProvider generic type, so Kodein can resolve it.
 */
class UserLocationProviderTypeReference :
    TypeReference<UserLocationProvider>() {
}
