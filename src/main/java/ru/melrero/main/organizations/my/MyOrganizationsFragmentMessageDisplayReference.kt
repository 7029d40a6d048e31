/*
 * Subclassing Kodein's TypeReference captures the MessageDisplay type for dependency injection
 * lookups.
 */
package ru.melrero.main.organizations.my

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class MyOrganizationsFragmentMessageDisplayReference : TypeReference<MessageDisplay>()
