/*
 * Kodein TypeReference subclass that captures the DobroApi type for lookups.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class DobroApiTypeRef : TypeReference<DobroApi>()
