/*
 * Gson type token that captures OrganizationJoinResult, so its full type survives erasure during
 * serialization.
 */
package ru.melrero.main.organizations.targeted_help

import com.google.gson.reflect.TypeToken

import ru.melrero.main.organization.OrganizationJoinResult

class OrganizationJoinResultTypeToken :
    TypeToken<OrganizationJoinResult>()
