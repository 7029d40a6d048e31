/*
 * Kodein type reference that carries DobroApi as its type argument for runtime lookup.
 */
package ru.melrero.main.crm.tabs.hours

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

internal class DobroApiToken : TypeReference<DobroApi>()
