package ru.melrero.main.events

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

/**
 * Subclassing TypeReference keeps the MessageDisplay generic type, so Kodein can resolve it by
 * type.
 */
class MessageDisplayTypeReference : TypeReference<MessageDisplay>() {
}
