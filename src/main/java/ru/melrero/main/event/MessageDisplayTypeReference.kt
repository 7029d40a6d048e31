/*
 * Kodein TypeReference subclass that keeps MessageDisplay readable at runtime for injection.
 */
package ru.melrero.main.event

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
