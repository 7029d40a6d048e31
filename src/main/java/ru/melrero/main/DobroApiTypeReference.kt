/*
 * Subclasses Kodein's TypeReference so the full DobroApi type is kept at runtime.
 */
package ru.melrero.main

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

private class DobroApiTypeReference : TypeReference<DobroApi>()
