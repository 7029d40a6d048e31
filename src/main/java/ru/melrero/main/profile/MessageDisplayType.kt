package ru.melrero.main.profile

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

/**
 * Type reference for Kodein to resolve MessageDisplay.
 */
class MessageDisplayType : TypeReference<MessageDisplay>()
