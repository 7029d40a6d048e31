/*
 * Subclassing Kodein's TypeReference fixes DobroApi as a runtime type token for lookups.
 */
package ru.melrero.login.onboarding

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

class DobroApiTypeReference : TypeReference<DobroApi>()
