/*
 * Gives Kodein a type token for Bundler by subclassing TypeReference.
 */
package ru.melrero.main.profile.comments

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class BundlerTypeRef : TypeReference<Bundler>()
