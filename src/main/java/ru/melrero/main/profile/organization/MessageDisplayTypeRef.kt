/*
 * Subclassing Kodein's TypeReference keeps the MessageDisplay type readable at runtime.
 */
package ru.melrero.main.profile.organization

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

private class MessageDisplayTypeRef : TypeReference<MessageDisplay>()
