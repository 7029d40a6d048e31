/*
 * Gson TypeToken capturing the full OrganizationFilterChoiceData type for reflection.
 */
package ru.melrero.main.organizations

import com.google.gson.reflect.TypeToken

class OrganizationsFilterChoiceDataToken : TypeToken<OrganizationFilterChoiceData>()
