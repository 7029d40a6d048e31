/*
 * Subclassing TypeToken keeps Organization's type reflectable for Gson.
 */
package ru.melrero.main.profile_edit

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.profile.Organization

class OrganizationTypeToken4 : TypeToken<Organization>()
