/*
 * Captures EventsPagerAdapter as a Kodein TypeReference, the same type that
 * EventsPagerAdapterBindReference captures.
 */
package ru.melrero.main.events

import org.kodein.di.TypeReference

class EventsPagerAdapterSingletonReference : TypeReference<EventsPagerAdapter>()
