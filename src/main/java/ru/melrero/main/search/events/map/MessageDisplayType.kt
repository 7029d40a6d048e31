/*
 * A Kodein TypeReference subclass that keys retrieval of a MessageDisplay instance by its full
 * type.
 */
package ru.melrero.main.search.events.map

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

internal class MessageDisplayType : TypeReference<MessageDisplay>()
