/*
 * Kodein type token naming ReplicaClient as the type a binding registers.
 */
package ru.melrero

class AppInitLambda1InlinedBindDefault13 : org.kodein.di.TypeReference<me.brabebex.replica.client.ReplicaClient>()
