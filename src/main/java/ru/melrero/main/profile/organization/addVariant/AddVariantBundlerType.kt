/*
 * Captures the Bundler type as a Kodein TypeReference for dependency lookups.
 */
package ru.melrero.main.profile.organization.addVariant

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class AddVariantBundlerType : TypeReference<Bundler>()
