/*
 * Subclassing captures MessageDisplay as a type argument for Kodein binding and retrieval.
 */
package ru.melrero.authorization

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeReference : TypeReference<MessageDisplay>() {
}
