/*
 * Kodein type token that keeps the full ReplicaClient type for lookups.
 */
package ru.melrero.main.profile.organization.addVacancy

import me.brabebex.replica.client.ReplicaClient
import org.kodein.di.TypeReference

class ReplicaClientTypeRef : TypeReference<ReplicaClient>()
