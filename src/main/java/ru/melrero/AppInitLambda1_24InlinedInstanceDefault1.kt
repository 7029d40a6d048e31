/*
 * Captures DobroApi as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero

import org.kodein.di.TypeReference

import ru.melrero.api.DobroApi

class AppInitLambda1_24InlinedInstanceDefault1 :
    TypeReference<DobroApi>()
