/*
 * Subclassing Kodein's TypeReference captures the DobroApi type for dependency injection lookups.
 */
package ru.melrero.main.organizations.my

import org.kodein.di.TypeReference
import ru.melrero.api.DobroApi

class MyOrganizationsFragmentDobroApiReference : TypeReference<DobroApi>()
