/*
 * Kodein type reference that carries MessageDisplay as its runtime-readable type argument.
 */
package ru.melrero.main.crm.tabs.hours

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

internal class MessageDisplayToken : TypeReference <MessageDisplay>()
