/*
 * Captures the MessageDisplay type as a Kodein TypeReference for runtime lookup.
 */
package ru.melrero.main.search.organizers.filter

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
