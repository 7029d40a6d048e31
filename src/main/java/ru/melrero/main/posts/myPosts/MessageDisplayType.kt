/*
 * Kodein type token used to resolve a MessageDisplay from the container.
 */
package ru.melrero.main.posts.myPosts

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

internal class MessageDisplayType : TypeReference<MessageDisplay>()
