/*
 * Declares a Kodein type reference that captures the MessageDisplay type for dependency lookup.
 */
package ru.melrero.organization_selector

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class MessageDisplayType : TypeReference<MessageDisplay>()
