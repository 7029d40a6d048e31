/*
 * Kodein TypeReference subclass that captures the MessageDisplay type for lookups.
 */
package ru.melrero.main.requests

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeRef : TypeReference<MessageDisplay>()
