/*
 * Kodein type token that captures MessageDisplay for type-keyed binding and lookup.
 */
package ru.melrero.main.organizations.targeted_help

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeReference :
    TypeReference<MessageDisplay>()
