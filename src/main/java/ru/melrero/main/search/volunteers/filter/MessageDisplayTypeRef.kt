/*
 * Subclassing TypeReference keeps MessageDisplay as a type argument that Kodein can read at
 * runtime.
 */
package ru.melrero.main.search.volunteers.filter

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayTypeRef : TypeReference<MessageDisplay>()
