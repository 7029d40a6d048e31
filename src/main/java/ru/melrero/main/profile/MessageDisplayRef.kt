/*
 * Kodein type token for MessageDisplay, used to resolve that binding by type.
 */
package ru.melrero.main.profile

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class MessageDisplayRef : TypeReference<MessageDisplay>()
