/*
 * Gives Kodein a type token for MessageDisplay, captured by subclassing TypeReference.
 */
package ru.melrero.main.crm.tabs.requests

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayReference : TypeReference<MessageDisplay>()
