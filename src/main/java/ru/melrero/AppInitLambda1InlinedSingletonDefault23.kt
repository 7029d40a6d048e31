/*
 * Kodein type token describing the NetworkMonitor type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault23 : org.kodein.di.TypeReference<common.library.core.network.NetworkMonitor>()
