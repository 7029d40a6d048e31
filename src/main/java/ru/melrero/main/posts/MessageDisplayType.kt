/*
 * Kodein type token that captures MessageDisplay for dependency lookups.
 */
package ru.melrero.main.posts

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

internal class MessageDisplayType : TypeReference<MessageDisplay>()
