/*
 * Wraps the MessageDisplay type in a Kodein TypeReference subclass for dependency lookups.
 */
package ru.melrero.main.vacancy_request

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayReference : TypeReference<MessageDisplay>()
