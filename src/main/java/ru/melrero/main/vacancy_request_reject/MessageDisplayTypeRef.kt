/*
 * Gives Kodein a TypeReference for MessageDisplay, so bindings and lookups can name this type.
 */
package ru.melrero.main.vacancy_request_reject

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class MessageDisplayTypeRef : TypeReference<MessageDisplay>()
