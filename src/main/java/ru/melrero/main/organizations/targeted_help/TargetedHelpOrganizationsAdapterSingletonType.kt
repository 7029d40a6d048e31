/*
 * Another Kodein type reference with the same type as the adapter bind reference.
 */
package ru.melrero.main.organizations.targeted_help

import org.kodein.di.TypeReference

internal class TargetedHelpOrganizationsAdapterSingletonType :
    TypeReference<TargetedHelpOrganizationsAdapter>()
