/*
 * Declares a Gson type token that captures the Organization type for reflective serialization.
 */
package ru.melrero.organization_selector

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.profile.Organization

class OrganizationTypeToken : TypeToken<Organization>()
