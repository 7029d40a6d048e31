/*
 * Subclasses Kodein's TypeReference so that the DobroApi type is captured at runtime.
 */
package ru.melrero.main.crm.request

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

private class DobroApiTypeReference : TypeReference<DobroApi>()
