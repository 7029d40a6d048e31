/*
 * Captures MessageDisplay as a Kodein TypeReference, keeping its type at runtime.
 */
package ru.melrero.main.events.events_map

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

private class MessageDisplayTypeRef : TypeReference<MessageDisplay>()
