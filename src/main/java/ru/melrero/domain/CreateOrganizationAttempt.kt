package ru.melrero.domain

import common.library.core.value.core.StatefulAbstractValue

/**
 * Попытки создать организацию
 */
class CreateOrganizationAttempt private constructor(data: CreateOrganizationAttemptData) :
    StatefulAbstractValue<CreateOrganizationAttemptData, CreateOrganizationAttempt>(data) {

    /**
     * Создание тела Value на основе переданного состояния
     *
     * @param state Состояние Value
     */
    override fun create(state: CreateOrganizationAttemptData): CreateOrganizationAttempt {
        // Passes the state to the private constructor unchanged, with no checks on the flags or
        // texts.
        return CreateOrganizationAttempt(state)
    }

    /**
     * The constructor is private, so outside this class the restore overloads are the only way to
     * get an instance.
     */
    companion object {
        /**
         * Восстановление состояния Value из сохранённого состояния
         */
        fun restore(data: CreateOrganizationAttemptData): CreateOrganizationAttempt {
            // Any data is accepted as is; empty texts and all-false flags are not rejected.
            return CreateOrganizationAttempt(data)
        }

        /**
         * Восстановление состояния Value из сохранённого состояния
         */
        fun restore(
            asVolunteer: Boolean,
            asVolunteerEsia: Boolean,
            asVolunteerText: String,
            asOrganization: Boolean,
            asOrganizationInfo: String
        ): CreateOrganizationAttempt {
            // Packs the raw fields into CreateOrganizationAttemptData by name and delegates, so
            // both overloads give the same state.
            return restore(
                CreateOrganizationAttemptData(
                    asVolunteer = asVolunteer,
                    asVolunteerEsia = asVolunteerEsia,
                    asVolunteerText = asVolunteerText,
                    asOrganization = asOrganization,
                    asOrganizationInfo = asOrganizationInfo
                )
            )
        }
    }

    /**
     * Попытка создать организацию как Волонтёр
     */
    val asVolunteer: Boolean
        get() = internalState.asVolunteer

    /**
     * Попытка создать организацию как Волонтёр (ЕСИА)
     */
    val asVolunteerEsia: Boolean
        get() = internalState.asVolunteerEsia

    /**
     * Текст попытки создать организацию как Волонтёр
     */
    val asVolunteerText: String
        get() = internalState.asVolunteerText

    /**
     * Попытка создать организацию как Организация
     */
    val asOrganization: Boolean
        get() = internalState.asOrganization

    /**
     * Текст попытки создать организацию как Организация
     */
    val asOrganizationInfo: String
        get() = internalState.asOrganizationInfo
}
