package ru.melrero.main.organizations

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

/**
 * Тип [MessageDisplay]
 */
class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
