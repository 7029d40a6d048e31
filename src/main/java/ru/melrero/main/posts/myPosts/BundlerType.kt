/*
 * Kodein type token used to look up Bundler instances in the DI container.
 */
package ru.melrero.main.posts.myPosts

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

internal class BundlerType : TypeReference<Bundler>()
