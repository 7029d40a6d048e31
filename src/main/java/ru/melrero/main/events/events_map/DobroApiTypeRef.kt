/*
 * Captures DobroApi as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero.main.events.events_map

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

private class DobroApiTypeRef : TypeReference<DobroApi>()
