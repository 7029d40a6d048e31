/*
 * Kodein type token for LoggerFactory, matching the same type as its neighbour.
 */
package ru.melrero

class AppInitLambda112InlinedInstanceDefault1 : org.kodein.di.TypeReference<common.library.core.logging.LoggerFactory>()
