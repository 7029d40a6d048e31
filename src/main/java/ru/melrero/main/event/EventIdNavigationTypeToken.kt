package ru.melrero.main.event

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.events.EventId

/**
 * Тип [EventId] для записи в Bundle при навигации к событию
 */
private class EventIdNavigationTypeToken : TypeToken<EventId>()
