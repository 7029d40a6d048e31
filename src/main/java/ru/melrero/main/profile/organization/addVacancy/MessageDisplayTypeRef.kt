/*
 * Kodein type token that keeps the full MessageDisplay type for lookups.
 */
package ru.melrero.main.profile.organization.addVacancy

import common.library.android.message.MessageDisplay
import org.kodein.di.TypeReference

class MessageDisplayTypeRef : TypeReference<MessageDisplay>()
