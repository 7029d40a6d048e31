package ru.melrero.main.event

import com.google.gson.reflect.TypeToken

import ru.melrero.domain.events.EventId

/**
 * Тип [EventId] для чтения параметров фрагмента
 */
private class EventIdParamsTypeToken : TypeToken<EventId>()
