/*
 * Captures the MessageDisplay type as a Kodein TypeReference token for dependency lookups.
 */
package ru.melrero.reset_password

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class NewPasswordFragmentMessageDisplayTypeReference : TypeReference<MessageDisplay>()
