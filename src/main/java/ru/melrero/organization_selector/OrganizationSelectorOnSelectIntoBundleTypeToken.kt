/*
 * Gson type token capturing Organization as a runtime Type for bundling.
 */
package ru.melrero.organization_selector

import com.google.gson.reflect.TypeToken
import ru.melrero.domain.profile.Organization

internal class OrganizationSelectorOnSelectIntoBundleTypeToken : TypeToken<Organization>()
