/*
 * Subclassing Kodein's TypeReference fixes MessageDisplay as a runtime type token for lookups.
 */
package ru.melrero.login.onboarding

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
