/*
 * Subclassing Gson's TypeToken keeps the EditOrganizationRequest.DeepLink type readable by Gson at
 * runtime.
 */
package ru.melrero.main.profile.organization

import com.google.gson.reflect.TypeToken

import ru.melrero.main.profile_edit.editOrganization.EditOrganizationRequest

internal class DeepLinkTypeToken1 : TypeToken<EditOrganizationRequest.DeepLink>()
