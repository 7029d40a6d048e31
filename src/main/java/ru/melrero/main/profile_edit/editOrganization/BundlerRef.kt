/*
 * Kodein type token for looking up Bundler through the container.
 */
package ru.melrero.main.profile_edit.editOrganization

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerRef : TypeReference<Bundler>()
