/*
 * Kodein type token for looking up MessageDisplay through the container.
 */
package ru.melrero.main.profile_edit.editOrganization

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class MessageDisplayRef : TypeReference<MessageDisplay>()
