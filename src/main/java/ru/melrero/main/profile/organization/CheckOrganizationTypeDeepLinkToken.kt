/*
 * Holds a Gson type token so that EditOrganizationRequest.DeepLink keeps its full type when JSON
 * is parsed.
 */
package ru.melrero.main.profile.organization

import com.google.gson.reflect.TypeToken
import ru.melrero.main.profile_edit.editOrganization.EditOrganizationRequest

class CheckOrganizationTypeDeepLinkToken : TypeToken<EditOrganizationRequest.DeepLink>()
