/*
 * Subclass of Kodein TypeReference that captures MessageDisplay as a type token.
 */
package ru.melrero.main.profile.personal

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class MessageDisplayTypeRef : TypeReference<MessageDisplay>()
