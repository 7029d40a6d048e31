/*
 * Subclassing Kodein's TypeReference keeps the DobroApi type readable at runtime.
 */
package ru.melrero.main.profile.organization

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

private class DobroApiTypeRef : TypeReference<DobroApi>()
