/*
 * Subclassing captures DobroApi as a type argument for Kodein binding and retrieval.
 */
package ru.melrero.authorization

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class DobroApiTypeReference : TypeReference<DobroApi>() {
}
