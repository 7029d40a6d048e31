/*
 * Subclassing Kodein's TypeReference keeps the DobroApi type argument available at runtime.
 */
package ru.melrero.main.requests

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

internal class RequestsDobroApiType : TypeReference<DobroApi>()
