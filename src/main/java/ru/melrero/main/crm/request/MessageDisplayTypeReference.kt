/*
 * Subclasses Kodein's TypeReference so that the MessageDisplay type is captured at runtime.
 */
package ru.melrero.main.crm.request

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

private class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
