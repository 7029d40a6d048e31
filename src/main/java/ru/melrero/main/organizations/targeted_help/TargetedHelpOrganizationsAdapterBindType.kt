/*
 * Kodein type reference to TargetedHelpOrganizationsAdapter, made by subclassing TypeReference.
 */
package ru.melrero.main.organizations.targeted_help

import org.kodein.di.TypeReference

internal class TargetedHelpOrganizationsAdapterBindType :
    TypeReference<TargetedHelpOrganizationsAdapter>()
