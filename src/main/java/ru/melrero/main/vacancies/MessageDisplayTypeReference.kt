package ru.melrero.main.vacancies

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

/**
 * [MessageDisplay] type reference
 */
class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
