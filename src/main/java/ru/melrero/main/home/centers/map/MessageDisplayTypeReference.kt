/*
 * Subclassing Kodein's TypeReference records MessageDisplay as a type token for lookups.
 */
package ru.melrero.main.home.centers.map

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

private class MessageDisplayTypeReference : TypeReference<MessageDisplay>()
