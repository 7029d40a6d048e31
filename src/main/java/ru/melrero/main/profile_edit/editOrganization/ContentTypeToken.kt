/*
 * Subclassing Gson's TypeToken keeps the generic type EditOrganizationRequest.Content available at
 * runtime for deserialization.
 */
package ru.melrero.main.profile_edit.editOrganization

import com.google.gson.reflect.TypeToken

class ContentTypeToken : TypeToken<EditOrganizationRequest.Content>()
