/*
 * Gives Kodein a TypeReference that keeps the MessageDisplay type for lookups.
 */
package ru.melrero.main.search.vacancies.filter

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

internal class MessageDisplayTypeReference : TypeReference<MessageDisplay>() {}
