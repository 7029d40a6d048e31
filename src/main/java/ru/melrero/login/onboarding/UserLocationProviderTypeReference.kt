/*
 * Subclassing Kodein's TypeReference fixes UserLocationProvider as a runtime type token for
 * lookups.
 */
package ru.melrero.login.onboarding

import common.library.core.location.UserLocationProvider
import org.kodein.di.TypeReference

class UserLocationProviderTypeReference : TypeReference<UserLocationProvider>()
