package ru.melrero.domain

import android.net.Uri

import common.library.core.entity.StatefulAbstractEntity

import java.time.LocalDateTime

import kotlin.ranges.ClosedRange

import kotlinx.collections.immutable.PersistentList

import ru.melrero.domain.events.EventId

/**
 * Сущность для управления мероприятиями
 */
class CrmEvent(data: CrmEventData) :
    StatefulAbstractEntity<EventId, CrmEventData, CrmEvent>(data) {

    /**
     * Создание Entity на основе переданного состояния
     *
     * @param state Состояние Entity
     */
    override fun create(state: CrmEventData): CrmEvent {
        // The constructor here is public, so create and restore are not the only ways to build an
        // instance.
        return CrmEvent(state)
    }

    /**
     * Восстановление состояния Entity из сохранённого состояния
     */
    companion object {
        /**
         * Восстановление состояния Entity из сохранённого состояния
         */
        fun restore(data: CrmEventData): CrmEvent {
            // Wraps the data unchanged; the period and the vacancies are not checked.
            return CrmEvent(data)
        }

        /**
         * eventPeriod may be null while eventPeriodTitle is always given, so an event can carry a
         * display title with no period range.
         */
        fun restore(
            identity: EventId,
            title: String,
            eventPeriod: ClosedRange<LocalDateTime>?,
            eventPeriodTitle: String,
            vacancies: PersistentList<CrmEventData.Vacancy>,
            image: Uri
        ): CrmEvent {
            // Named arguments keep identity bound to id whatever the parameter order of
            // CrmEventData.
            return restore(
                CrmEventData(
                    id = identity,
                    title = title,
                    eventPeriod = eventPeriod,
                    eventPeriodTitle = eventPeriodTitle,
                    image = image,
                    vacancies = vacancies
                )
            )
        }
    }

    /**
     * Идентификатор события
     */
    // The identity is always the id held in the current state.
    override val identity: EventId get() = internalState.id

    /**
     * Название мероприятия
     */
    val title: String
        get() = internalState.title

    /**
     * Период проведения мероприятия
     */
    val eventPeriod: ClosedRange<LocalDateTime>?
        get() = internalState.eventPeriod

    /**
     * Дата проведения события (форматированное значение)
     */
    val eventPeriodTitle: String
        get() = internalState.eventPeriodTitle

    /**
     * Потребности для мероприятия
     */
    val vacancies: PersistentList<CrmEventData.Vacancy>
        get() = internalState.vacancies

    /**
     * Изображение события
     */
    val image: Uri
        get() = internalState.image
}
