/*
 * Subclassing Gson's TypeToken captures the OrganizationJoinResult type so Gson can read the full
 * type at runtime.
 */
package ru.melrero.main.organizations.my

import com.google.gson.reflect.TypeToken
import ru.melrero.main.organization.OrganizationJoinResult

class MyOrganizationsFragmentOrganizationJoinResultToken : TypeToken<OrganizationJoinResult>()
