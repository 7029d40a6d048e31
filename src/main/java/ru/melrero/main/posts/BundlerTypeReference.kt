/*
 * Kodein type reference that keeps Bundler's full type for dependency lookups.
 */
package ru.melrero.main.posts

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

object BundlerTypeReference : TypeReference<Bundler>()
