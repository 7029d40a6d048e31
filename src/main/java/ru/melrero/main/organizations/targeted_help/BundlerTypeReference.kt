/*
 * Kodein type token that captures Bundler as a runtime type for binding and lookup.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
