/*
 * Subclasses Kodein's TypeReference so the MessageDisplay type survives erasure.
 */
package ru.melrero.registration_social_network

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayType : TypeReference<MessageDisplay>()
