/*
 * Kodein type token for MessageDisplay, so it can be bound and resolved by type.
 */
package ru.melrero.main.tasks

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

internal class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
