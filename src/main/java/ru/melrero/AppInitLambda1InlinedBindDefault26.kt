/*
 * Kodein type token naming NetworkMonitor as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault26 : org.kodein.di.TypeReference<common.library.core.network.NetworkMonitor>()
