/*
 * Kodein type reference that captures the MessageDisplay type for lookup.
 */
package ru.melrero.main.posts.createPost

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayType : TypeReference<MessageDisplay>()
