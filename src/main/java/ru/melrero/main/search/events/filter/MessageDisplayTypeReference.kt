/*
 * Subclasses Kodein's TypeReference so the MessageDisplay type is captured for lookups.
 */
package ru.melrero.main.search.events.filter

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
