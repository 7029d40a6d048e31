/*
 * Declares a Gson TypeToken that keeps the Organization type available for reflection at runtime.
 */
package ru.melrero.main.profile_edit.organization

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.organization.Organization

private class OrganizationTypeToken : TypeToken<Organization>()
