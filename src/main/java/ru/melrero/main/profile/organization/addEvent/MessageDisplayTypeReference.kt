/*
 * Declares a file-private Kodein TypeReference that captures the MessageDisplay type.
 */
package ru.melrero.main.profile.organization.addEvent

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

private class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
