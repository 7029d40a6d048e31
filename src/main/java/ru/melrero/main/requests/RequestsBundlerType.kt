/*
 * Subclassing Kodein's TypeReference keeps the Bundler type argument available at runtime.
 */
package ru.melrero.main.requests

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

internal class RequestsBundlerType : TypeReference<Bundler>()
