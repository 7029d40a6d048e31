/*
 * Subclasses Kodein's TypeReference to capture MessageDisplay as a type token for injection.
 */
package ru.melrero.main.posts.createPost

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

@Suppress("ClassName")
class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
