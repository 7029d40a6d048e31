/*
 * Subclassing Kodein's TypeReference records Bundler as a type token for lookups.
 */
package ru.melrero.main.home.centers.map

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

private class BundlerTypeReference : TypeReference<Bundler>()
