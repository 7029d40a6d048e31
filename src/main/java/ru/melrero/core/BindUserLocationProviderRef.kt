package ru.melrero.core

import common.library.core.location.UserLocationProvider
import org.kodein.di.TypeReference

/**
 * This is an internal type required internally to properly infer generic types.
 */
class BindUserLocationProviderRef : TypeReference<UserLocationProvider>()
