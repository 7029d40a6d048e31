/*
 * Captures ReplicaClient as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero

import me.brabebex.replica.client.ReplicaClient

import org.kodein.di.TypeReference

class AppInitLambda1_27InlinedInstanceDefault2 :
    TypeReference<ReplicaClient>()
