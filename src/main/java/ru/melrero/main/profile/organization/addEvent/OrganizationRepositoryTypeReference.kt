/*
 * Declares a file-private Kodein TypeReference that captures the OrganizationRepository type.
 */
package ru.melrero.main.profile.organization.addEvent

import org.kodein.di.TypeReference
import ru.melrero.api.organization.OrganizationRepository

private class OrganizationRepositoryTypeReference : TypeReference<OrganizationRepository>()
