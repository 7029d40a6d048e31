/*
 * Gives Kodein a concrete type token for Bundler, usable in bindings and lookups.
 */
package ru.melrero.main.vacancy_request

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class SpecialBundlerTypeReference : TypeReference<Bundler>()
