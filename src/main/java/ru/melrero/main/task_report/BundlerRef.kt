/*
 * Gives Kodein a type token for Bundler, used to bind or retrieve it.
 */
package ru.melrero.main.task_report

import common.library.android.intent.bundler.Bundler

import org.kodein.di.TypeReference

class BundlerRef : TypeReference<Bundler>()
