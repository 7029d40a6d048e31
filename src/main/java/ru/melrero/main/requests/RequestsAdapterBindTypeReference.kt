/*
 * Captures RequestsAdapter as a Kodein TypeReference, the same type as the singleton reference.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference

internal class RequestsAdapterBindTypeReference : TypeReference<RequestsAdapter>()
