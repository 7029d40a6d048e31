/*
 * Gives Kodein a type token for Bundler, captured by subclassing TypeReference.
 */
package ru.melrero.main.crm.tabs.requests

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerReference : TypeReference<Bundler>()
