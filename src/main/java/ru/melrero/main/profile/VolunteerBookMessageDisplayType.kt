package ru.melrero.main.profile

import common.library.android.message.MessageDisplay

import org.kodein.di.TypeReference

/**
 * Subclass gives Kodein a concrete type token for MessageDisplay lookup.
 */
private class VolunteerBookMessageDisplayType : TypeReference<MessageDisplay>()
