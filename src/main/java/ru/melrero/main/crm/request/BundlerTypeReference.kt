/*
 * Subclasses Kodein's TypeReference so that the Bundler type is captured at runtime.
 */
package ru.melrero.main.crm.request

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

private class BundlerTypeReference : TypeReference<Bundler>()
