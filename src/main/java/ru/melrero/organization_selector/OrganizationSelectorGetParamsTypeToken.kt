/*
 * Gson type token exposing String as a runtime Type object.
 */
package ru.melrero.organization_selector

import com.google.gson.reflect.TypeToken

internal class OrganizationSelectorGetParamsTypeToken : TypeToken<String>()
