/*
 * Subclassing Kodein's TypeReference captures the DisplayFormat type for dependency injection
 * lookups.
 */
package ru.melrero.main.organizations.my

import org.kodein.di.TypeReference
import ru.melrero.core.format.DisplayFormat

class MyOrganizationsFragmentDisplayFormatReference : TypeReference<DisplayFormat>()
