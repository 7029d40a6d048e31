/*
 * Gson type token that captures the full type TargetedHelpOrganizationsRequest for
 * reflection-based serialization.
 */
package ru.melrero.main.organizations.targeted_help

import com.google.gson.reflect.TypeToken

internal class TargetedHelpOrganizationsRequestToken :
    TypeToken<TargetedHelpOrganizationsRequest>()
