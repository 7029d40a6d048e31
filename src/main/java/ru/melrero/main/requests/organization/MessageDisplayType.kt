/*
 * Captures the full MessageDisplay type as a Kodein TypeReference for dependency lookups.
 */
package ru.melrero.main.requests.organization

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class MessageDisplayType : TypeReference<MessageDisplay>()
