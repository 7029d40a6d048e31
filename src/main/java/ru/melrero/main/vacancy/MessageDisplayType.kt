/*
 * Gives Kodein a type token for MessageDisplay, creating a new object per read.
 */
package ru.melrero.main.vacancy

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

val MessageDisplayType: TypeReference<MessageDisplay>
    get() = object : TypeReference<MessageDisplay>() {}
