/*
 * Captures SerializationProvider as a Kodein TypeReference, keeping its type for lookups.
 */
package ru.melrero

import common.library.serialization.core.SerializationProvider

import org.kodein.di.TypeReference

class AppInitLambda1_33InlinedInstance1 :
    TypeReference<SerializationProvider>()
