/*
 * Subclassing TypeReference keeps Bundler as a superclass type argument that Kodein can read at
 * runtime.
 */
package ru.melrero.main.search.volunteers.filter

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeRef : TypeReference<Bundler>()
