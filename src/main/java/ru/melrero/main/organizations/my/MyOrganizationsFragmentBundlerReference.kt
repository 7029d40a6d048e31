/*
 * Subclassing Kodein's TypeReference captures the Bundler type for dependency injection lookups.
 */
package ru.melrero.main.organizations.my

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class MyOrganizationsFragmentBundlerReference : TypeReference<Bundler>()
