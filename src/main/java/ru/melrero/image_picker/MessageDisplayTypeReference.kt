/*
 * Gives Kodein a MessageDisplay type token that keeps the generic type for lookups.
 */
package ru.melrero.image_picker

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
