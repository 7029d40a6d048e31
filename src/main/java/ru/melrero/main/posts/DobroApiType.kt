/*
 * Kodein type token that captures DobroApi for dependency lookups.
 */
package ru.melrero.main.posts

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

internal class DobroApiType : TypeReference<DobroApi>()
