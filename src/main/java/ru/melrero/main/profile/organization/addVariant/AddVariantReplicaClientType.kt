/*
 * Captures the ReplicaClient type as a Kodein TypeReference for dependency lookups.
 */
package ru.melrero.main.profile.organization.addVariant

import me.brabebex.replica.client.ReplicaClient

import org.kodein.di.TypeReference

class AddVariantReplicaClientType : TypeReference<ReplicaClient>()
