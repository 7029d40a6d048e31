/*
 * Kodein type token that keeps the LoggerFactory type for binding lookups.
 */
package ru.melrero

class AppInitLambda111InlinedInstanceDefault1 : org.kodein.di.TypeReference<common.library.core.logging.LoggerFactory>()
