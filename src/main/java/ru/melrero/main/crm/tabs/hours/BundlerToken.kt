/*
 * Kodein type reference that keeps the generic Bundler type available at runtime.
 */
package ru.melrero.main.crm.tabs.hours

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

internal class BundlerToken : TypeReference<Bundler>()
