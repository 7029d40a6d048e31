/*
 * Captures Bundler as a Kodein TypeReference for lookup by exact type.
 */
package ru.melrero.main.posts.createPost.selectPostType

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerTypeReference : TypeReference<Bundler>()
