/*
 * Kodein type token for looking up a Bundler instance by type.
 */
package ru.melrero.main.requests

import common.library.android.intent.bundler.Bundler
import org.kodein.di.TypeReference

class EventDetailedFragmentSpecialInlinedInstanceDefault2 : TypeReference<Bundler>()
