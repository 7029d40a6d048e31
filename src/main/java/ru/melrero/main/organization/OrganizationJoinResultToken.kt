/*
 * Gson TypeToken that keeps OrganizationJoinResult as a full type for serialization.
 */
package ru.melrero.main.organization

import com.google.gson.reflect.TypeToken

class OrganizationJoinResultToken : TypeToken<OrganizationJoinResult>()
