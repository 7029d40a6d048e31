/*
 * Kodein type token that keeps the SerializationProvider type for instance retrieval.
 */
package ru.melrero

class AppInitLambda119InlinedInstance1 : org.kodein.di.TypeReference<common.library.serialization.core.SerializationProvider>()
