/*
 * Captures the MessageDisplay type as a Kodein type reference for dependency lookup.
 */
package ru.melrero.main.profile.achievements

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
