/*
 * Kodein type token used to look up the MessageDisplay dependency.
 */
package ru.melrero.change_email

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

internal class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
