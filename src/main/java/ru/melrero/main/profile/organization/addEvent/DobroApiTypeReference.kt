/*
 * Declares a file-private Kodein TypeReference that captures the DobroApi type.
 */
package ru.melrero.main.profile.organization.addEvent

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

private class DobroApiTypeReference : TypeReference<DobroApi>()
