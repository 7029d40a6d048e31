/*
 * Kodein TypeReference that keeps the MessageDisplay type for dependency lookup.
 */
package ru.melrero.main.task

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeRef : TypeReference<MessageDisplay>()
