/*
 * Captures the Bundler type as a Kodein type token through a generic supertype.
 */
package ru.melrero.registration

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

private class BundlerRef : TypeReference<Bundler>()
