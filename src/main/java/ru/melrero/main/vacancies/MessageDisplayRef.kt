/*
 * Kodein type token that keeps the MessageDisplay type available for injection lookup.
 */
package ru.melrero.main.vacancies

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class MessageDisplayRef : TypeReference<MessageDisplay>()
