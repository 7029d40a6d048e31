package ru.melrero.address_selector

import common.library.core.location.UserLocationProvider

import org.kodein.di.TypeReference

/**
 * Ссылка на тип [UserLocationProvider] для получения зависимости из Kodein
 */
internal object UserLocationProviderType : TypeReference<UserLocationProvider>()
