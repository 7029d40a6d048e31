/*
 * Captures RequestsAdapter as a Kodein TypeReference, the same type as the bind reference.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference

internal class RequestsAdapterSingletonTypeReference : TypeReference<RequestsAdapter>()
