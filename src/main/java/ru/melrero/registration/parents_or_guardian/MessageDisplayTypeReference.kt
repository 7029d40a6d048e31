/*
 * Captures the MessageDisplay type as a Kodein TypeReference for generic-aware container lookups.
 */
package ru.melrero.registration.parents_or_guardian

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
