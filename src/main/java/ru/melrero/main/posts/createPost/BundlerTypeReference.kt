/*
 * Subclasses Kodein's TypeReference so the full Bundler type is captured for injection lookups.
 */
package ru.melrero.main.posts.createPost

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

@Suppress("ClassName")
class BundlerTypeReference : TypeReference<Bundler>()
