/*
 * Captures the MessageDisplay type as a Kodein TypeReference for dependency lookups.
 */
package ru.melrero.main.profile.organization.addVariant

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

class AddVariantMessageDisplayType : TypeReference<MessageDisplay>()
