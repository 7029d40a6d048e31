/*
 * Gives Kodein a TypeReference for Bundler, so bindings and lookups can name this type.
 */
package ru.melrero.main.vacancy_request_reject

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class BundlerTypeRef : TypeReference<Bundler>()
