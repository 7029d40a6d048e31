package ru.melrero.main.events

import org.kodein.di.TypeReference

/**
 * Subclassing TypeReference keeps the EventsPagerAdapter generic type, so Kodein can resolve it.
 */
class EventsPagerAdapterTypeReference :
    TypeReference<EventsPagerAdapter>() {
}
