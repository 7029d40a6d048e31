/*
 * Subclasses Kodein's TypeReference so the full Bundler type is kept at runtime.
 */
package ru.melrero.main

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

private class BundlerTypeReference : TypeReference<Bundler>()
