/*
 * Gson type token for a nullable Organization, declared as a class rather than an object.
 */
package ru.melrero.main.vacancy_request

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.profile.Organization

private class OrganizationTypeToken : TypeToken<Organization?>()
