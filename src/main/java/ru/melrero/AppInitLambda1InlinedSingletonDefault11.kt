/*
 * Kodein type token describing the ReplicaClient type a singleton creates.
 */
package ru.melrero

class AppInitLambda1InlinedSingletonDefault11 : org.kodein.di.TypeReference<me.brabebex.replica.client.ReplicaClient>()
