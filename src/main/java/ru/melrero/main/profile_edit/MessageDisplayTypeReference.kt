/*
 * Captures MessageDisplay as a Kodein TypeReference so DI can resolve it.
 */
package ru.melrero.main.profile_edit

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
