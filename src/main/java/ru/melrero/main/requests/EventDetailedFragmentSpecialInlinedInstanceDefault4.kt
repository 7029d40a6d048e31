/*
 * Kodein type token for looking up a MessageDisplay instance by type.
 */
package ru.melrero.main.requests

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class EventDetailedFragmentSpecialInlinedInstanceDefault4 : TypeReference<MessageDisplay>()
