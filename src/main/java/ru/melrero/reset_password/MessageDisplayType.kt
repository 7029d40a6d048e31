/*
 * Type token for looking up a MessageDisplay binding through Kodein.
 */
package ru.melrero.reset_password

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayType : TypeReference<MessageDisplay>()
