/*
 * Kodein type token used to look up the Bundler dependency.
 */
package ru.melrero.change_email

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

internal class BundlerTypeReference : TypeReference<Bundler>()
