/*
 * Kodein type token used to resolve the DobroApi dependency.
 */
package ru.melrero.address_selector

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

internal object DobroApiType : TypeReference<DobroApi>()
