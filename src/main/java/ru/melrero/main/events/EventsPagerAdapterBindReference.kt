/*
 * Captures the EventsPagerAdapter type as a Kodein TypeReference subclass for dependency keys.
 */
package ru.melrero.main.events

import org.kodein.di.TypeReference

class EventsPagerAdapterBindReference : TypeReference<EventsPagerAdapter>()
