/*
 * Kodein type reference that keeps MessageDisplay's full type for dependency lookups.
 */
package ru.melrero.main.profile.user

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

internal class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
