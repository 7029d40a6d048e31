/*
 * Kodein type token that carries MessageDisplay as its generic argument.
 */
package ru.melrero.main.organization

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayType : TypeReference<MessageDisplay>()
