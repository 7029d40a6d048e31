/*
 * Declares a file-private Kodein TypeReference that captures the ReplicaClient type.
 */
package ru.melrero.main.profile.organization.addEvent

import me.brabebex.replica.client.ReplicaClient
import org.kodein.di.TypeReference

private class ReplicaClientTypeReference : TypeReference<ReplicaClient>()
