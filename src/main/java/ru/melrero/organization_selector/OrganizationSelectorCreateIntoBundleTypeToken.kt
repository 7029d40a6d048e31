/*
 * Gson type token that captures String as a runtime Type.
 */
package ru.melrero.organization_selector

import com.google.gson.reflect.TypeToken

internal class OrganizationSelectorCreateIntoBundleTypeToken : TypeToken<String>()
