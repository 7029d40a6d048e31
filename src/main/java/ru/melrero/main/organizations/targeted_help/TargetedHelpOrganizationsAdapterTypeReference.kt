/*
 * Kodein type token that captures TargetedHelpOrganizationsAdapter for binding and lookup.
 */
package ru.melrero.main.organizations.targeted_help

import org.kodein.di.TypeReference

class TargetedHelpOrganizationsAdapterTypeReference :
    TypeReference<TargetedHelpOrganizationsAdapter>()
