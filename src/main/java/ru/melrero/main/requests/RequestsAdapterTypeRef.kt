/*
 * Kodein TypeReference subclass that captures the RequestsAdapter type for lookups.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference

class RequestsAdapterTypeRef : TypeReference<RequestsAdapter>()
