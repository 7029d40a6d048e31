/*
 * Subclasses Kodein's TypeReference so the MessageDisplay type argument survives erasure.
 */
package ru.melrero.main.profile_edit.organization

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

internal class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
