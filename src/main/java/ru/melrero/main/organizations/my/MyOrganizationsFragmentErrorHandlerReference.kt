/*
 * Subclassing Kodein's TypeReference captures the ErrorHandler type for dependency injection
 * lookups.
 */
package ru.melrero.main.organizations.my

import org.kodein.di.TypeReference
import ru.melrero.core.error.ErrorHandler

class MyOrganizationsFragmentErrorHandlerReference : TypeReference<ErrorHandler>()
