/*
 * Captures the MessageDisplay type as a Kodein type token through a generic supertype.
 */
package ru.melrero.registration

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

private class MessageDisplayRef : TypeReference<MessageDisplay>()
