/*
 * Type token that lets the Kodein container resolve a MessageDisplay binding by its generic type.
 */
package ru.melrero.main.profile.becomeOrganizator

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
